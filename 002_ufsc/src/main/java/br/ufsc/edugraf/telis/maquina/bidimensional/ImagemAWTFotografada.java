/*
 * A subtype of ImagemAWT, returned by fotografar, that adds no state and passes every argument to
 * ImagemAWT unchanged.
 */
package br.ufsc.edugraf.telis.maquina.bidimensional;

import java.awt.Image;

public class ImagemAWTFotografada extends ImagemAWT{

	public ImagemAWTFotografada(String _nome, String _nomeDoArquivo,
						Image _imagem, byte[] bytes,
						String extensao) {
		super(_nome, _nomeDoArquivo, _imagem, bytes, extensao);
	}

}
