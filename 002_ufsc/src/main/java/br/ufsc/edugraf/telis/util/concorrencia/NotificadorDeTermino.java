package br.ufsc.edugraf.telis.util.concorrencia;

/**
 * Avisa quem espera que uma execução concluiu.
 */
public class NotificadorDeTermino {

	private boolean concluiu = false;

	public synchronized void informarQueConcluiu() {
		concluiu = true;
		notifyAll();
	}

	public synchronized void esperarConclusao() throws InterruptedException {
		while (!concluiu)
			wait();
	}
}
