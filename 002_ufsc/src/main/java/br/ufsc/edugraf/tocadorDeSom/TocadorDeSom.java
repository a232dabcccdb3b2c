/*
 * Declares one operation for playing the audio at a URL, surfacing format, read and
 * line-availability failures as checked exceptions.
 */
package br.ufsc.edugraf.tocadorDeSom;

import java.io.IOException;
import java.net.URL;

import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Interface de um tocador de sons.
 * 
 * */
public interface TocadorDeSom {
	void tocar(URL arquivoDeAudio) throws UnsupportedAudioFileException, IOException, LineUnavailableException;

}
