package br.ufsc.edugraf.telis.util.concorrencia;

/**
 * Avisa quem espera neste objeto que uma execução concluiu.
 */
public class NotificadorDeTermino {

	public synchronized void informarQueConcluiu() {
		notifyAll();
	}
}
