package br.ufsc.edugraf.telis.maquina.palavras;

/**
 * Um texto de código Telis com um nome. Depois de compilada, a gíria é a lista das suas palavras.
 */
public class Giria extends Lista {

	private String texto;
	private String nome;
	private boolean compilada = false;

	public Giria(String texto) {
		this(texto, null);
	}

	public Giria(String texto, String nome) {
		this.texto = texto;
		this.nome = nome;
	}

	public String obterTexto() {
		return texto;
	}

	public String obterNome() {
		return nome;
	}

	public boolean estaCompilada() {
		return compilada;
	}

	/**
	 * Chamado pelo compilador com as palavras compiladas.
	 */
	public void fixarPalavrasCompiladas(java.util.Vector palavras) {
		fixarPalavras(palavras);
		compilada = true;
	}
}
