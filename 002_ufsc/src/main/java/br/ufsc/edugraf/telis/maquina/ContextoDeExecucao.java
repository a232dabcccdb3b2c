package br.ufsc.edugraf.telis.maquina;

import br.ufsc.edugraf.telis.maquina.estimulos.CentralDeEstimulos;
import br.ufsc.edugraf.telis.maquina.estimulos.Estimulo;
import br.ufsc.edugraf.telis.maquina.estimulos.ReceptorDeEstimulos;
import br.ufsc.edugraf.telis.maquina.executor.ExecutorMultitarefa;
import br.ufsc.edugraf.telis.maquina.palavras.Lista;
import br.ufsc.edugraf.telis.util.EnumeracaoComposta;
import br.ufsc.edugraf.telis.util.estruturasDeDados.Dicionario;
import br.ufsc.edugraf.telis.util.estruturasDeDados.DicionarioNaoOrdenado;
import br.ufsc.edugraf.telis.util.estruturasDeDados.Visitante;

import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Classe que define um contexto de execução do atrela Telis.
 */
public abstract class ContextoDeExecucao extends Omega implements
		ReceptorDeEstimulos, ClienteDaCentralDeEstimulos {
	/**
	 * Each actor is visited as a ReceptorDeEstimulos by estimular.
	 */
	private Dicionario atores = new DicionarioNaoOrdenado();
	private CentralDeEstimulos centralDeEstimulos = null;
	/**
	 * Holds the threads created by obterThread, so destruirThreads can interrupt them.
	 */
	private Vector threads = new Vector();

	protected ContextoDeExecucao() {
	}

	/**
	 * Executa o destrutor do contexto.
	 */
	public void destruir() {
		// Threads are stopped before the fields are cleared. This requires a central to be fixed.
		// A second call finds the fields null and throws NullPointerException.
		destruirThreads();

		atores = null;

		centralDeEstimulos.removerCliente(this);
		centralDeEstimulos = null;

		threads.removeAllElements();
		threads = null;
	}

	public abstract Lista tratarErroDeExecucao(Exception excecaoOcorrida, Escopo escopo, Lista agenda, int pc);

	/**
	 * Destrói threads disparadas dentro do contexto.
	 */
	public void destruirThreads() {
		// Always handles element 0 and removes it until the vector is empty. suspend is tried only
		// if interrupt throws, and failures of both are ignored.
		while (threads.size() > 0) {
			try {
				((Thread) threads.elementAt(0)).interrupt();
			} catch (Exception e) {
				try {
					((Thread) threads.elementAt(0)).suspend();
				} catch (Exception f) {
				}
			}
			threads.removeElementAt(0);
		}
	}

	/**
	 * Propaga um estímulo a todos os atores no âmbito deste contexto, e envia o
	 * estímulo ao serviço de estímulos do atrela Telis para ser dispachado para
	 * outros contextos.
	 * 
	 * @param origem
	 *            "Atriz que está mandando o estímulo".
	 * @param estimulo
	 *            Estímulo a ser emitido.
	 */
	public void dizer(final ReceptorDeEstimulos origem, final Estimulo estimulo) {
		// Local actors are stimulated first. The central gets the stimulus only when nalcance is
		// positive, so 0 keeps it inside this context.
		estimular(origem, estimulo);

		if (estimulo.nalcance > 0) {
			centralDeEstimulos.dizer(this, estimulo);
		}

	}

	/**
	 * Propaga um estímulo recebido por outro contexto.
	 * 
	 * @param noOrigem
	 *            "Atriz que está mandando o estímulo".
	 * @param estimulo
	 *            Estímulo a ser emitido.
	 */
	public void estimular(final ReceptorDeEstimulos noOrigem,
			final Estimulo estimulo) {
		atores.receberVisitante(new Visitante() {
			public void visitar(Object obj) {
				ReceptorDeEstimulos r = (ReceptorDeEstimulos) obj;
				// Every actor except the origin is stimulated, and a null origin reaches all
				// actors. Receivers see this context as the sender.
				if (noOrigem == null || !r.equals(noOrigem))
					r.estimular(ContextoDeExecucao.this, estimulo);
			}
		});
	}

	/**
	 * Executa código Javascript.
	 * 
	 * Subclasses a devem tratar. Comportamento default é não fazer nada.
	 * 
	 * @param script Script a ser executado.
	 */
	public String executarJS(String script) {
		// Returns an empty string unless overridden.
		return "";
	}

	/**
	 * Fixa o serviço de central de estímulos.
	 * 
	 * @param centralDeEstimulos Serviço a ser fixado.
	 */
	public void fixarCentralDeEstimulos(CentralDeEstimulos centralDeEstimulos) {
		this.centralDeEstimulos = centralDeEstimulos;
	}

	/**
	 * Obtém o dicionário de atores.
	 */
	public Dicionario obterAtores() {
		return atores;
	}

	/**
	 * Obtém a central de estímulos.
	 */
	public CentralDeEstimulos obterCentralDeEstimulos() {
		return centralDeEstimulos;
	}

	/**
	 * Cria uma nova thread no contexto de execução do atrela Telis.
	 */
	public Thread obterThread(ExecutorMultitarefa execucao) {
		// The name carries the creation time. The thread is registered but not started here.
		Thread thread = new Thread(execucao, "Cursor " + new Date());

		threads.addElement(thread);

		return thread;
	}

	/**
	 * Recebe um estímulo em rede e o repassa á central de estímulos.
	 * 
	 * @param estimulo Estímulo a ser tratado.
	 * 
	 */
	public void ouvirEstimuloDeRede(Estimulo estimulo) throws ExcecaoEmTelis {
		// Requires fixarCentralDeEstimulos to have been called.
		centralDeEstimulos.ouvirEstimuloDeRede(estimulo);
	}

	/**
	 * Ponto em que subclasses podem parar a execução; por padrão não faz nada.
	 */
	public void pararSePrecisoFor() {
	}

	/**
	 * Trata uma exceção.
	 */
	public abstract void tratarErro(Exception excecaoOcorrida);

	/**
	 * Retorna os tratadores de estímulos "rede" e "internet" de todos os
	 * atores deste contexto.
	 */
	public Enumeration obterTratadoresDeRede() {
		Dicionario atores = obterAtores();
		EnumeracaoComposta retorno = new EnumeracaoComposta();
		// Adds two enumerations per actor, "rede" handlers then "internet" handlers, in actor
		// index order.
		for (int i = 0; i < atores.tamanho(); i++) {
			retorno
					.adicionar(((Ator) atores.obterElemento(i))
							.obterTratadoresDeEstimulos("rede"));
			retorno
					.adicionar(((Ator) atores.obterElemento(i))
							.obterTratadoresDeEstimulos("internet"));
		}

		return retorno;
	}

}
