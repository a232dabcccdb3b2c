package br.ufsc.edugraf.servidorDeEstimulos.base;

import br.ufsc.edugraf.servidorDeEstimulos.Simbolo;
import br.ufsc.edugraf.servidorDeEstimulos.Tupla;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Desserializa estruturas da linguagem telis.
 * 
 * Números são serializados em double, listas são serializadas como uma seqüência de elementos.
 */
class TelisInputStream extends InputStream {
	private DataInputStream in = null;

	public TelisInputStream(InputStream in) {
		this.in = new DataInputStream(in);
	}

	/**
	 * Lê um símbolo do stream
	 */
	private Simbolo lerSimbolo() throws IOException {
		return new Simbolo(in.readUTF());
	}

	/**
	 * Lê uma lista do stream
	 */
	private List lerLista() throws IOException {
		ArrayList lista = new ArrayList();

		int tamanho = in.readInt();
		for (int i = 0; i < tamanho; i++) {
			lista.add(lerPalavra());
		}

		return lista;
	}

	/**
	 * Lê um número do stream
	 */
	private Number lerNumero() throws IOException {
		return new Double(in.readDouble());
	}

	/**
	 * Lê um pacote de rede do stream
	 * 
	 * @return um pacote de rede
	 */
	public PacoteDeRede lerPacoteDeRede() throws IOException {
		ComandoDoPacoteDeRede comando = ComandoDoPacoteDeRede.obterComando(in.readByte());
		Tupla estimulo = lerTupla();

		return new PacoteDeRede(comando, estimulo);
	}

	private Tupla lerTupla() throws IOException {
		if (in.readByte() == TelisOutputStream.NULO) {
			return null;
		}

		Tupla tupla = new Tupla();

		tupla.fixarEstimulo((List) lerPalavra());
		tupla.fixarAlcance((String) lerPalavra());
		tupla.fixarInformacao((List) lerPalavra());

		return tupla;
	}

	private Object lerPalavra() throws IOException {
		byte tipo = in.readByte();
		Object objeto;
		switch (tipo) {
		case TelisOutputStream.NUMERO:
			objeto = lerNumero();
			break;
		case TelisOutputStream.NULO:
			objeto = null;
			break;
		case TelisOutputStream.TEXTO:
			objeto = lerTexto();
			break;
		case TelisOutputStream.LISTA:
			objeto = lerLista();
			break;
		case TelisOutputStream.SIMBOLO:
			objeto = lerSimbolo();
			break;
		default:
			throw new IOException("Erro lendo palavra serializada... tipo = " + tipo);
		}

		return objeto;
	}

	/**
	 * Lê um texto do stream
	 */
	private String lerTexto() throws IOException {
		return in.readUTF();
	}

	public int read() throws IOException {
		return in.read();
	}

}
