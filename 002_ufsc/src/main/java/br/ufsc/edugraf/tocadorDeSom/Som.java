/*
 * Holds an audio file's bytes and gives out a new stream over them on each request.
 */
package br.ufsc.edugraf.tocadorDeSom;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Representa um arquivo de áudio
 * 
 * */
class Som {
	private byte[] dados;

	protected Som(byte[] dados) {
		this.dados = dados;
	}

	protected InputStream obterStream() {
		// Each call returns a stream starting at the first byte, so the same sound can be read
		// again and again.
		return new ByteArrayInputStream(dados);
	}
}
