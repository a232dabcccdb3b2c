package br.ufsc.edugraf.telis.maquina.palavras;

/**
 * Um elemento de uma Lista.
 */
public class ItemDeLista {

	private Palavra palavra;

	public ItemDeLista(Palavra palavra) {
		this.palavra = palavra;
	}

	public Palavra obterPalavra() {
		return palavra;
	}
}
