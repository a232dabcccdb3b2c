/*
 * Plays audio from a URL through a Clip: bytes come from CacheDeSons, a new Clip matching their
 * format is opened, and two tasks run on new threads, one calling start and one, registered as
 * listener, that drains and closes the Clip after it starts.
 */
package br.ufsc.edugraf.tocadorDeSom;

import br.ufsc.edugraf.tocadorDeSom.tarefas.IniciarATocar;
import br.ufsc.edugraf.tocadorDeSom.tarefas.TerminarDeTocar;

import java.io.IOException;
import java.net.URL;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

public class TocadorDeSomImpl implements TocadorDeSom {	
	
	public void tocar(URL arquivoDeAudio) throws UnsupportedAudioFileException, IOException, LineUnavailableException {
		// With a null listener, only the closing listener gets attached to the Clip.
		this.tocar(arquivoDeAudio, null);
	}

	public void tocar(URL arquivoDeAudio, LineListener ouvinte) throws UnsupportedAudioFileException, IOException, LineUnavailableException {
		
		Som som = CacheDeSons.obterSom(arquivoDeAudio);
		AudioInputStream stream = AudioSystem.getAudioInputStream(som.obterStream());	

		DataLine.Info info = new DataLine.Info(Clip.class, stream.getFormat());
		Clip linhaDeSaida = (Clip) AudioSystem.getLine(info);
		
		if (ouvinte != null) {			
			// Added before open, so the caller's listener also receives the Clip's OPEN event.
			linhaDeSaida.addLineListener(ouvinte);
		}
				
		linhaDeSaida.open(stream);
		
		IniciarATocar iniciarATocar = new IniciarATocar(linhaDeSaida);
		TerminarDeTocar terminarDeTocar = new TerminarDeTocar(linhaDeSaida, iniciarATocar);
		
		// Registered before either thread starts, so the START event cannot be missed.
		iniciarATocar.cadastrarOuvinte(terminarDeTocar);
		
		new Thread(terminarDeTocar).start();
		new Thread(iniciarATocar).start();
		
	}
}
