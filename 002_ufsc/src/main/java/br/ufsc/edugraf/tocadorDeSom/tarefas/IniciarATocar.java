/*
 * Lets a Clip's start run as a task on another thread; cadastrarOuvinte adds listeners straight to
 * that Clip.
 */
package br.ufsc.edugraf.tocadorDeSom.tarefas;

import javax.sound.sampled.Clip;
import javax.sound.sampled.LineListener;

public class IniciarATocar extends Thread {
	
	private Clip linhaDeSaida;
	
	public IniciarATocar(Clip linhaDeSaida) {
		this.linhaDeSaida = linhaDeSaida;
	}
	
	public void cadastrarOuvinte(LineListener listener) {
		this.linhaDeSaida.addLineListener(listener);
	}
	
	@Override
	public void run() {
		linhaDeSaida.start();				
	}
}
