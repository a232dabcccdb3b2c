package br.ufsc.edugraf.telis.maquina.executor;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import br.ufsc.edugraf.telis.maquina.ContextoDeExecucao;
import br.ufsc.edugraf.telis.maquina.Escopo;
import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;
import br.ufsc.edugraf.telis.maquina.estimulos.Estimulo;
import br.ufsc.edugraf.telis.maquina.estimulos.Tratador;
import br.ufsc.edugraf.telis.maquina.palavras.Lista;
import br.ufsc.edugraf.telis.maquina.palavras.Palavra;

/**
 * O executor de um ator: cada tarefa roda numa thread obtida do contexto de execução, num escopo
 * filho do escopo do ator.
 */
public class ExecutorMultitarefa extends Executor implements Runnable {

	/**
	 * Uma tarefa a executar num escopo.
	 */
	private interface Tarefa {
		void executar(Escopo escopo) throws ExcecaoEmTelis;
	}

	private final Escopo escopo;
	private final ContextoDeExecucao contexto;
	private final ConcurrentLinkedQueue<Tarefa> tarefasAIniciar = new ConcurrentLinkedQueue<Tarefa>();
	private final Set<Thread> tarefas = Collections.synchronizedSet(new HashSet<Thread>());
	private final Set<Thread> tarefasATerminar = Collections.synchronizedSet(new HashSet<Thread>());

	public ExecutorMultitarefa(Escopo escopo, ContextoDeExecucao contexto) {
		this.escopo = escopo;
		this.contexto = contexto;
	}

	public Escopo obterEscopo() {
		return escopo;
	}

	public ContextoDeExecucao obterContexto() {
		return contexto;
	}

	/**
	 * Inicia uma nova tarefa que executa a palavra.
	 */
	public void executarPalavraMT(final Palavra palavra) {
		iniciar(new Tarefa() {
			public void executar(Escopo escopo) throws ExcecaoEmTelis {
				executarPalavra(palavra, escopo);
			}
		});
	}

	/**
	 * Inicia uma nova tarefa em que o tratador trata o estímulo.
	 */
	public void executarTratadorMT(final Tratador tratador, final Estimulo estimulo) {
		iniciar(new Tarefa() {
			public void executar(Escopo escopo) throws ExcecaoEmTelis {
				tratador.executar(escopo, estimulo);
			}
		});
	}

	private void iniciar(Tarefa tarefa) {
		tarefasAIniciar.add(tarefa);
		contexto.obterThread(this).start();
	}

	/**
	 * Executa uma das tarefas iniciadas.
	 */
	public void run() {
		Tarefa tarefa = tarefasAIniciar.poll();
		tarefas.add(Thread.currentThread());
		try {
			tarefa.executar(new Escopo(escopo));
		} catch (TerminarExecucao e) {
			// Término pedido: a tarefa acaba sem erro.
		} catch (Exception e) {
			contexto.tratarErro(e);
		} finally {
			tarefas.remove(Thread.currentThread());
			tarefasATerminar.remove(Thread.currentThread());
		}
	}

	/**
	 * As tarefas em andamento terminam com TerminarExecucao na próxima palavra.
	 */
	public void terminar() {
		synchronized (tarefas) {
			for (Thread tarefa : tarefas) {
				tarefasATerminar.add(tarefa);
				tarefa.interrupt();
			}
		}
	}

	public void executarPalavra(Palavra palavra, Escopo escopo) throws ExcecaoEmTelis {
		if (palavra instanceof Lista)
			executarLista((Lista) palavra, escopo);
		else
			palavra.executar(escopo);
	}

	/**
	 * Um erro é entregue ao contexto, que diz com que lista continuar; sem lista, a tarefa termina.
	 * Dentro de um tentar, o erro é lançado a quem chamou.
	 */
	public void executarLista(Lista lista, Escopo escopo) throws ExcecaoEmTelis {
		for (int i = 0; i < lista.tamanho(); i++) {
			if (tarefasATerminar.contains(Thread.currentThread()))
				throw new TerminarExecucao();
			contexto.pararSePrecisoFor();
			try {
				lista.palavraEm(i).executar(escopo);
			} catch (ExcecaoEmTelis e) {
				if (escopo.dentroDeTentar)
					throw e;
				Lista continuacao = contexto.tratarErroDeExecucao(e, escopo, lista, i);
				if (continuacao == null)
					throw new TerminarExecucao();
				executarLista(continuacao, escopo);
				return;
			}
		}
	}
}
