package elvivel.jadix.interno.manipuladorDeEventos;

import elvivel.jadix.eventos.EventoDeAreaSensivel;
import elvivel.jadix.eventos.EventoDeGrade;
import elvivel.jadix.eventos.EventoDeSelecao;
import elvivel.jadix.eventos.EventoDeTeclado;
import elvivel.jadix.eventos.EventoDix;
import elvivel.jadix.eventos.EventoSimples;
import elvivel.jadix.fachada.ComponenteDix;
import elvivel.jadix.fachada.NotificavelPorDix;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Esse componente cuida do recebimento e tratamento de eventos da biblioteca. Este serviço mantém
 * uma fila de eventos ocorridos em componentes da interface a serem tratados e os repassa aos
 * tratadores cadastrados para o componente de cada evento.
 */
public class GerenteDeNotificacoes extends Thread implements GuardaDeTratadores,
		Notificavel<EventoDix> {
	/**
	 * Handlers are keyed by component name, so any ComponenteDix with the same name shares one
	 * list. Each list keeps insertion order, which is the order in which its handlers are called.
	 */
	private Map<String, List<NotificavelPorDix>> tratadores = new HashMap<String, List<NotificavelPorDix>>();
	/**
	 * Events are queued by notificar and taken by the thread started in iniciar. The queue is
	 * concurrent, but waiting for new events uses this object's monitor.
	 */
	private ConcurrentLinkedQueue<EventoDix> filaDeEventos = new ConcurrentLinkedQueue<EventoDix>();

	/** Número total de tratadores cadastrados. */
	private int tamanho = 0;

	/** Inicia a thread que consome a fila de eventos. 
	 * @see TesteGerenteDeNotificacoes#setUp()
	 */
	public void iniciar() {
		// The manager runs as the Runnable of a new Thread. Each call starts one more consumer,
		// and events are then taken by whichever consumer polls first. The consumer is a daemon,
		// so it does not keep the JVM alive.
		Thread consumidor = new Thread(this);
		consumidor.setDaemon(true);
		consumidor.start();
	}

	/**
	 * Obtém o número de tratadores cadastrados.
	 * 
	 * @return o número de tratadores.
	 */
	public synchronized int obterNumeroDeTratadores() {
		return tamanho;
	}

	/** {@inheritDoc} */
	public synchronized void inserirTratador(ComponenteDix componente, NotificavelPorDix tratador) {
		List<NotificavelPorDix> listaDeTratadores = this
				.obterListaDeTratadoresDoComponente(componente);

		// Duplicates are detected by identity (==), not equals. Inserting the same handler twice
		// for one component leaves the list and tamanho unchanged, but an equal yet distinct
		// object is added.
		if (!temOMesmo(listaDeTratadores, tratador)) {
			listaDeTratadores.add(tratador);
			tamanho++;
		}
	}

	/**
	 * Método auxiliar de {@link #inserirTratador(ComponenteDix, NotificavelPorDix)} para obter a
	 * lista de tratadores de um componente. Caso a lista não exista, ela será criada e inserida no
	 * Map, associada ao nome do componente.
	 * 
	 * @param componente
	 *            o componente Dix a ser observado.
	 * @return a lista de tratadores associada ao componente.
	 */
	@SuppressWarnings("boxing")
	private List<NotificavelPorDix> obterListaDeTratadoresDoComponente(ComponenteDix componente) {
		List<NotificavelPorDix> listaDeTratadores;
		// Aqui, se a lista não existe ainda, deve ser criada para inserir o tratador.
		if (!tratadores.containsKey(componente.obterNome())) {
			listaDeTratadores = new LinkedList<NotificavelPorDix>();
			tratadores.put(componente.obterNome(), listaDeTratadores);
		} else {
			listaDeTratadores = tratadores.get(componente.obterNome());
		}
		return listaDeTratadores;
	}

	/**
	 * Método auxiliar de {@link #inserirTratador(ComponenteDix, NotificavelPorDix)} para verificar se
	 * o tratador já está cadastrado na lista em questão.
	 * 
	 * @param listaDeTratadores
	 *            a lista onde será verificada a presença do novo tratador.
	 * @param tratador
	 *            o tratador a ser inserido.
	 * @return se o tratador já está inserido na lista.
	 */
	private boolean temOMesmo(List<NotificavelPorDix> listaDeTratadores, NotificavelPorDix tratador) {
		for (NotificavelPorDix notificavel : listaDeTratadores) {
			if (notificavel == tratador) {
				return true;
			}
		}
		return false;
	}

	/** {@inheritDoc} */
	public synchronized void removerTratador(ComponenteDix dix, NotificavelPorDix tratador) {
		// Checked only when assertions are enabled. Otherwise removing from an empty manager ends
		// in the exception below.
		assert tamanho > 0 : "Não há tratador para ser removido.";

		List<NotificavelPorDix> lista = tratadores.get(dix.obterNome());
		// An unknown component name and an absent handler both raise the same exception. tamanho
		// drops only on a real removal.
		if (lista == null || !removerOMesmoDaLista(lista, tratador)) {
			throw new RuntimeException("Tratador não encontrado.");
		} else {
			tamanho--;
		}
	}

	/**
	 * Método auxiliar de {@link #removerTratador(ComponenteDix, NotificavelPorDix)} para remover o
	 * tratador da lista.
	 * 
	 * @param listaDeTratadores
	 *            a lista onde será removido o tratador.
	 * @param tratador
	 *            o tratador a ser removido.
	 * @return se o tratador foi ou não removido.
	 */
	private boolean removerOMesmoDaLista(List<NotificavelPorDix> listaDeTratadores,
			NotificavelPorDix tratador) {
		ListIterator<NotificavelPorDix> iterador = listaDeTratadores.listIterator();
		boolean achou = false;
		// Stops at the first identity match. Since inserirTratador rejects duplicates, at most one
		// entry per list can match.
		while (iterador.hasNext() && !achou) {
			NotificavelPorDix notificavel = iterador.next();
			if (notificavel == tratador) {
				iterador.remove();
				achou = true;
			}
		}
		return achou;
	}

	/**
	 * Consome eventos da fila indefinidamente.
	 */
	@Override
	public void run() {
		while (true) {
			consumirEvento();
		}
	}

	/**
	 * Armazena o evento na fila de eventos e acorda a thread que os consome. O método é
	 * sincronizado para que {@link #consumirEvento()} seja avisado da chegada do evento.
	 * 
	 * @param evento
	 *            {@inheritDoc}.
	 */
	@SuppressWarnings("boxing")
	public synchronized void notificar(EventoDix evento) {
		// Offer and notify run under the same monitor as the wait loop in consumirEvento, so a
		// wakeup cannot slip in between the emptiness check and wait.
		filaDeEventos.offer(evento);
		notify();
	}

	/**
	 * Consome um evento para tratamento, retirando-o da fila de eventos. Aguarda enquanto a fila
	 * estiver vazia.
	 */
	@SuppressWarnings("boxing")
	private void consumirEvento() {
		synchronized (this) {
			// A loop rather than a single check covers spurious wakeups. An interruption is
			// ignored and waiting simply resumes.
			while (filaDeEventos.isEmpty()) {
				try {
					wait();
				} catch (InterruptedException e) {/* Nao tem o que fazer */
				}
			}
		}
		// Polled outside the lock. With a single consumer the queue is non-empty here, so poll
		// does not return null.
		notificarTratadores(filaDeEventos.poll());
	}

	/**
	 * Notifica o evento para os tratadores associados ao seu componente.
	 * 
	 * @param evento
	 *            o evento em questão.
	 */
	@SuppressWarnings("boxing")
	private void notificarTratadores(EventoDix evento) {
		// An event for a component with no registered handlers is dropped without notice. The list
		// is copied under the lock, so handlers inserted or removed meanwhile do not break the loop.
		List<NotificavelPorDix> lista;
		synchronized (this) {
			lista = tratadores.get(evento.obterNomeDoComponente());
			lista = lista == null ? null : new LinkedList<NotificavelPorDix>(lista);
		}
		if (lista != null) {
			for (NotificavelPorDix elemento : lista) {
				notificarTratador(evento, elemento);
			}
		}
	}

	/**
	 * Chama o método de tratamento do tratador correspondente ao tipo do evento.
	 * 
	 * @param evento
	 *            o evento a ser tratado.
	 * @param elemento
	 *            o tratador a ser notificado.
	 */
	private void notificarTratador(EventoDix evento, NotificavelPorDix elemento) {
		// Only these five event types are dispatched. Any other EventoDix subtype reaches no
		// handler.
		if (evento instanceof EventoSimples) {
			elemento.seDito((EventoSimples) evento);
		}
		else if (evento instanceof EventoDeTeclado) {
			elemento.seDito((EventoDeTeclado) evento);
		}
		else if (evento instanceof EventoDeAreaSensivel) {
			elemento.seDito((EventoDeAreaSensivel) evento);
		}
		else if (evento instanceof EventoDeGrade) {
			elemento.seDito((EventoDeGrade) evento);
		}
		else if (evento instanceof EventoDeSelecao) {
			elemento.seDito((EventoDeSelecao) evento);
		}
	}

}
