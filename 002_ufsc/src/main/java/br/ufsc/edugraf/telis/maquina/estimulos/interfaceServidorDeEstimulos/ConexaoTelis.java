/*
 * Carries Telis stimuli to and from the stimulus switch as tuples. The constructor opens the
 * socket and hands it to the base connection. instalarTratador and dizer turn an Estimulo into a
 * Tupla holding its stimulus list, scope and information list, and send it with the matching
 * command. processarPacote turns each incoming "dizer" tuple back into an Estimulo for the
 * receiver.
 */
package br.ufsc.edugraf.telis.maquina.estimulos.interfaceServidorDeEstimulos;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import br.ufsc.edugraf.servidorDeEstimulos.Simbolo;
import br.ufsc.edugraf.servidorDeEstimulos.Tupla;
import br.ufsc.edugraf.servidorDeEstimulos.base.ComandoDoPacoteDeRede;
import br.ufsc.edugraf.servidorDeEstimulos.base.Conexao;
import br.ufsc.edugraf.servidorDeEstimulos.base.PacoteDeRede;
import br.ufsc.edugraf.telis.maquina.estimulos.Estimulo;
import br.ufsc.edugraf.telis.maquina.estimulos.ReceptorDeEstimulosDeRede;
import br.ufsc.edugraf.telis.maquina.palavras.Comando;
import br.ufsc.edugraf.telis.maquina.palavras.ItemDeLista;
import br.ufsc.edugraf.telis.maquina.palavras.Lista;
import br.ufsc.edugraf.telis.maquina.palavras.Numero;
import br.ufsc.edugraf.telis.maquina.palavras.Palavra;
import br.ufsc.edugraf.telis.maquina.palavras.Texto;

/**
 * A conexão de uma central com o comutador de estímulos: envia os estímulos ditos e as máscaras
 * instaladas como tuplas, e entrega ao receptor os estímulos que chegam.
 */
public class ConexaoTelis extends Conexao implements IConexaoTelis {

	private final ReceptorDeEstimulosDeRede receptor;

	/**
	 * @throws RuntimeException se não for possível conectar.
	 */
	public ConexaoTelis(String host, int porta, ReceptorDeEstimulosDeRede receptor) {
		this.receptor = receptor;
		try {
			inicializarConexao(new Socket(host, porta));
		} catch (IOException e) {
			// The IOException is wrapped unchecked, so a host that cannot be reached makes
			// construction fail.
			throw new RuntimeException(e);
		}
	}

	public void instalarTratador(Estimulo mascara) {
		enviarPacote(new PacoteDeRede(ComandoDoPacoteDeRede.instalarTratador, comoTupla(mascara)));
	}

	public void dizer(Estimulo estimulo) {
		enviarPacote(new PacoteDeRede(ComandoDoPacoteDeRede.dizer, comoTupla(estimulo)));
	}

	protected void processarPacote(PacoteDeRede pacote) throws IOException {
		// Commands other than dizer are ignored. The transmitter is null because the stimulus
		// comes from the network and not from a local receiver.
		if (pacote.obterComando() == ComandoDoPacoteDeRede.dizer) {
			Tupla tupla = pacote.obterParametro();
			receptor.estimular(null, new Estimulo(comoLista(tupla.obterEstimulo()), tupla.obterAlcance(),
					comoLista(tupla.obterInformacoes())));
		}
	}

	private static Tupla comoTupla(Estimulo estimulo) {
		Tupla tupla = new Tupla();
		tupla.fixarEstimulo(comoList(estimulo));
		tupla.fixarAlcance(estimulo.alcance);
		tupla.fixarInformacao(comoList(estimulo.obterInformacoes()));
		return tupla;
	}

	/**
	 * Numbers keep their numeric value and nested lists recurse. Commands become Simbolo so that
	 * the other side can tell them from plain text, and any other word goes as its toString text.
	 * For example, a list holding a Comando, a Numero and a sublist gives a Simbolo, a number and
	 * a nested List.
	 */
	private static List comoList(Lista lista) {
		List list = new ArrayList();
		for (int i = 0; i < lista.tamanho(); i++) {
			Palavra palavra = lista.palavraEm(i);
			if (palavra instanceof Numero)
				list.add(((Numero) palavra).obterValor());
			else if (palavra instanceof Lista)
				list.add(comoList((Lista) palavra));
			else if (palavra instanceof Comando)
				list.add(new Simbolo(palavra.toString()));
			else
				list.add(palavra.toString());
		}
		return list;
	}

	/**
	 * Does the inverse of comoList, so a Comando sent as a Simbolo comes back as a Comando. Any
	 * Number becomes a Numero through its double value. An element that is not a Number, List or
	 * Simbolo is cast to String.
	 */
	private static Lista comoLista(List list) {
		Vector palavras = new Vector();
		for (Object elemento : list) {
			Palavra palavra;
			if (elemento instanceof Number)
				palavra = Numero.obterNumero(((Number) elemento).doubleValue());
			else if (elemento instanceof List)
				palavra = comoLista((List) elemento);
			else if (elemento instanceof Simbolo)
				palavra = new Comando(elemento.toString());
			else
				palavra = new Texto((String) elemento);
			// Each word is wrapped in an ItemDeLista before the Lista is built.
			palavras.addElement(new ItemDeLista(palavra));
		}
		return new Lista(palavras);
	}
}
