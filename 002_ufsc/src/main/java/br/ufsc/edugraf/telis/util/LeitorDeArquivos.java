package br.ufsc.edugraf.telis.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class LeitorDeArquivos {

	public byte[] obterBytes(URL url) throws IOException {
		URLConnection urlConexao = url.openConnection();
		InputStream is = urlConexao.getInputStream();
		// The buffer size is taken from the Content-Length of the connection.
		byte[] bytes = new byte[urlConexao.getContentLength()];
		int offset = 0;
		// The loop is needed because a single read can return fewer bytes than requested.
		while (offset < bytes.length) {
			offset += is.read(bytes, offset, bytes.length - offset);
		}
		is.close();
		return bytes;
	}
}
