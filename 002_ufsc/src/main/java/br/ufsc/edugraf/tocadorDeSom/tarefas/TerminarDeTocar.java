package br.ufsc.edugraf.tocadorDeSom.tarefas;

import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

public class TerminarDeTocar extends Thread implements LineListener {
	
	private Clip linhaDeSaida;
	private Thread tocando;

	public TerminarDeTocar(Clip linhaDeSaida, Thread tocando) {
		this.linhaDeSaida = linhaDeSaida;		
		this.tocando = tocando;
	}

	@Override
	public void run() {		
		
		try {
			// Joins the thread given as tocando; an interruption is only printed.
			this.tocando.join();
		} catch (InterruptedException e) {			
			e.printStackTrace();
		}			
	}
	
	/**
	 * On the START event, drain blocks until buffered audio has played, then close frees the line.
	 */
	public void update(LineEvent event) {
		if (event.getType().equals(LineEvent.Type.START)) {
			linhaDeSaida.drain();
			linhaDeSaida.close();
		}		
	}
}
