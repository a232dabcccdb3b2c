/*
 * Wraps a named sound whose whole content is read from a URL when the object is built. Equality
 * compares those bytes, not names or URLs. As a RecursoDeMidia it always reports the .wav
 * extension, and toString gives the name.
 */
package br.ufsc.edugraf.telis.maquina.palavras;

import br.ufsc.edugraf.telis.maquina.bidimensional.RecursoDeMidia;
import br.ufsc.edugraf.telis.util.LeitorDeArquivos;

import java.io.IOException;
import java.net.URL;
import java.util.Arrays;

public class Som extends Palavra implements RecursoDeMidia {

	private String nome;
	private URL url;
	private byte[] bytes = null;

	public Som(String nome, URL url) throws IOException {
		this.nome = nome;
		this.url = url;
		// Loading happens in the constructor, so an IOException from LeitorDeArquivos stops
		// construction and no Som is created.
		bytes = new LeitorDeArquivos().obterBytes(this.url);
	}

	public String obterNome() {
		return nome;
	}

	public URL obterURL() {
		return url;
	}

	public byte[] obterBytes() {
		return bytes;
	}

	public boolean equals(Object o) {
		boolean ret = false;
		if (o instanceof Som) {
			ret = Arrays.equals(bytes,((Som)o).obterBytes());
		}
		return ret;
	}

	public String obterExtensão() {
		return ".wav";
	}

	public String toString() {
		return nome;
	}

	/**
	 * Renaming does not affect equality, which looks only at the loaded bytes.
	 */
	public void fixarNome(String nome) {
		this.nome = nome;
	}

}
