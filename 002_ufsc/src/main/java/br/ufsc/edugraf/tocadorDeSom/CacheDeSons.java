/*
 * Reads each audio URL's bytes fully into memory once and keeps the resulting Som in a static map
 * keyed by URL, so later requests reuse it; obterSom calls carregarSom only on a miss, and both
 * are synchronized on the class, so one new URL is loaded once.
 */
package br.ufsc.edugraf.tocadorDeSom;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Cache de sons criados para não abrir arquivos repetidos.
 * 
 * */
class CacheDeSons {
	/**
	 * Entries are never removed, so every distinct URL requested stays cached for the life of the
	 * class.
	 */
	private static Map<URL, Som> cacheDeSons = Collections.synchronizedMap(new HashMap<URL, Som>());
	
	protected static synchronized Som obterSom(URL arquivo) throws UnsupportedAudioFileException, IOException {
		Som som = null;
		
		if (cacheDeSons.containsKey(arquivo)) {
			som = cacheDeSons.get(arquivo);			
		} else {
			som = carregarSom(arquivo);
			cacheDeSons.put(arquivo, som);
		}
		
		return som;
	}

	private static synchronized Som carregarSom(URL arquivo) throws UnsupportedAudioFileException, IOException {
		BufferedInputStream entrada = new BufferedInputStream(arquivo.openStream());
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		byte data[] = new byte[2048];
		int count = 0;

		try {
			// Copies in 2048-byte chunks until read returns -1; the finally block closes the input
			// even when reading throws.
			while ((count = entrada.read(data)) != -1) {
				saida.write(data, 0, count);
			}
		} finally {
			entrada.close();
		}

		return new Som(saida.toByteArray());
	}	
}
