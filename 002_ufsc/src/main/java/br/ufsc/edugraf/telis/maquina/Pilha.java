package br.ufsc.edugraf.telis.maquina;

import java.util.Vector;

import br.ufsc.edugraf.telis.maquina.palavras.Palavra;

/**
 * A pilha de palavras de uma execução.
 */
public class Pilha {

	private final Vector<Palavra> palavras = new Vector<Palavra>();

	public Pilha() {
	}

	public Pilha(Escopo escopo) {
	}

	public void pushObjeto(Object palavra) {
		palavras.addElement((Palavra) palavra);
	}

	public Palavra popPalavra() throws ExcecaoEmTelis {
		if (palavras.isEmpty())
			throw new ExcecaoEmTelis(this, "A pilha está vazia.");
		return palavras.remove(palavras.size() - 1);
	}

	/**
	 * A palavra a i posições abaixo do topo (0 é o topo), sem tirá-la; null além do fundo.
	 */
	public Palavra obterPalavra(int i) {
		int posicao = palavras.size() - 1 - i;
		return posicao < 0 ? null : palavras.elementAt(posicao);
	}

	public int tamanho() {
		return palavras.size();
	}

	/**
	 * Nenhuma palavra desta pilha é pré-avaliada; o escopo não é guardado.
	 */
	public void fixarEscopoDePreavaliacao(Escopo escopo) {
	}
}
