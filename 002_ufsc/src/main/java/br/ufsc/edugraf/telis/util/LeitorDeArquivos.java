/*
 * Reads a URL's whole content into a byte array and closes the stream whether reading succeeds or
 * fails.
 */
package br.ufsc.edugraf.telis.util;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class LeitorDeArquivos {

	public byte[] obterBytes(URL url) throws IOException {
		URLConnection urlConexao = url.openConnection();
		InputStream is = urlConexao.getInputStream();
		try {
			// Without a Content-Length (-1) the stream is read to its end.
			if (urlConexao.getContentLength() < 0)
				return is.readAllBytes();
			// With a known length, the array is sized once and filled in a loop, because read may
			// return fewer bytes than asked. For example, a length of 1000 might take reads of 600
			// and then 400. A stream that ends early raises EOFException.
			byte[] bytes = new byte[urlConexao.getContentLength()];
			int offset = 0;
			while (offset < bytes.length) {
				int lidos = is.read(bytes, offset, bytes.length - offset);
				if (lidos < 0)
					throw new EOFException("Fim do arquivo antes de " + bytes.length + " bytes: " + url);
				offset += lidos;
			}
			return bytes;
		} finally {
			is.close();
		}
	}
}
