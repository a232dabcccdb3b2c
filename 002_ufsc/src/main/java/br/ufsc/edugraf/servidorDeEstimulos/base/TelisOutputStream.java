package br.ufsc.edugraf.servidorDeEstimulos.base;

import br.ufsc.edugraf.servidorDeEstimulos.Simbolo;
import br.ufsc.edugraf.servidorDeEstimulos.Tupla;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Serializa estruturas da linguagem telis.
 * 
 * Números são serializados em double, listas são serializadas como uma seqüência de elementos.
 */
public class TelisOutputStream extends OutputStream {

	private DataOutputStream out = null;

	/* Tipos de dados básicos da linguagem Telis */
	final static int NULO = 0;
	final static int NUMERO = 1;
	final static int TEXTO = 2;
	final static int LISTA = 3;
	final static int SIMBOLO = 4;
	final static int ESTIMULO = 5;

	public TelisOutputStream(OutputStream out) {
		this.out = new DataOutputStream(new BufferedOutputStream(out));
	}

	/**
	 * Escreve um símbolo no stream
	 */
	private void escreverSimbolo(Simbolo simbolo) throws IOException {
		out.writeByte(SIMBOLO);
		out.writeUTF(simbolo.toString());
	}

	/**
	 * Escreve uma lista no stream
	 */
	private void escreverLista(List lista) throws IOException {
		out.writeByte(LISTA);
		out.writeInt(lista.size());

		for (int i = 0; i < lista.size(); i++) {
			escreverPalavra(lista.get(i));
		}

	}

	/**
	 * Escreve um Nulo no stream
	 */
	private void escreverNulo() throws IOException {
		out.writeByte(NULO);
	}

	/**
	 * Escreve um número no stream
	 */
	private void escreverNumero(Number numero) throws IOException {
		out.writeByte(NUMERO);
		out.writeDouble(numero.doubleValue());
	}

	/**
	 * Escreve um pacote de rede no stream
	 */
	public void escreverPacoteDeRede(PacoteDeRede pacote) throws IOException {
		out.writeByte(pacote.obterComando().obterCodigo());

		if (pacote.obterParametro() == null) {
			escreverNulo();
		} else {
			escreverTupla(pacote.obterParametro());
		}
		out.flush();
	}

	private void escreverTupla(Tupla tupla) throws IOException {
		out.writeByte(ESTIMULO);

		escreverLista(tupla.obterEstimulo());
		escreverTexto(tupla.obterAlcance());
		escreverLista(tupla.obterInformacoes());
	}

	private void escreverPalavra(Object palavra) throws IOException {
		if (palavra instanceof Number) {
			escreverNumero((Number) palavra);
		} else if (palavra instanceof String) {
			escreverTexto((String) palavra);
		} else if (palavra instanceof List) {
			escreverLista((List) palavra);
		} else if (palavra instanceof Simbolo) {
			escreverSimbolo((Simbolo) palavra);
		} else {
			throw new RuntimeException("Tipo invalido");
		}
	}

	/**
	 * Escreve um texto no stream
	 */
	private void escreverTexto(String texto) throws IOException {
		out.writeByte(TEXTO);
		out.writeUTF(texto);
	}

	public void flush() throws IOException {
		out.flush();
	}

	public void write(int b) throws IOException {
		out.write(b);
	}

}
