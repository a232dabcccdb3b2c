/*
 * Bounded queue shared by a connection's senders and its TarefaDeEnvio, guarded by
 * syncPacotesPendentes.
 */
package br.ufsc.edugraf.servidorDeEstimulos.base;

import java.util.LinkedList;

class FilaDeEnvio {
	private final LinkedList pacotesPendentes = new LinkedList();
	private final Object syncPacotesPendentes = new Object();
	private final int tamanhoDoCanal = 128;

	public void guardarPacote(PacoteDeRede pacote) {
		synchronized (syncPacotesPendentes) {
			pacotesPendentes.addLast(pacote);
			// Beyond 128 pending packets the oldest is dropped, so producers never block.
			if (pacotesPendentes.size() > tamanhoDoCanal) {
				pacotesPendentes.removeFirst();
			}
			syncPacotesPendentes.notifyAll();
		}
	}

	public PacoteDeRede obterPacote(long timeout) {
		synchronized (syncPacotesPendentes) {
			try {
				// Waits only once. If the queue is still empty after the timeout or a notify, null
				// is returned and TarefaDeEnvio polls again.
				if (pacotesPendentes.size() == 0)
					syncPacotesPendentes.wait(timeout); // aguarda por pacote
														// para enviar
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt(); // a tarefa de envio termina
			}

			if (pacotesPendentes.size() > 0) {
				return (PacoteDeRede) pacotesPendentes.removeFirst();
			}

			return null;
		}
	}

}
