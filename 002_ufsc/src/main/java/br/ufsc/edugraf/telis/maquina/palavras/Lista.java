package br.ufsc.edugraf.telis.maquina.palavras;

import java.util.Vector;

import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;

/**
 * Uma lista de palavras. Os elementos ficam num Vector de ItemDeLista. palavraEm conta a partir de
 * 0 e obterElemento a partir de 1.
 */
public class Lista extends Palavra {

	private Vector palavras = new Vector();

	public Lista() {
	}

	public Lista(Lista lista) {
		palavras = new Vector(lista.palavras);
	}

	public Lista(Vector palavras) {
		this.palavras = palavras;
	}

	public int tamanho() {
		return palavras.size();
	}

	public Palavra palavraEm(int i) {
		return ((ItemDeLista) palavras.elementAt(i)).obterPalavra();
	}

	public Palavra obterElemento(int i) {
		return palavraEm(i - 1);
	}

	/**
	 * Uma nova lista com a palavra no fim; esta lista não muda.
	 */
	public Palavra append(Palavra palavra) throws ExcecaoEmTelis {
		Vector novas = new Vector(palavras);
		novas.addElement(new ItemDeLista(palavra));
		return new Lista(novas);
	}

	/**
	 * Uma nova lista com a palavra no início; esta lista não muda.
	 */
	public Palavra prepend(Palavra palavra) throws ExcecaoEmTelis {
		Vector novas = new Vector(palavras);
		novas.insertElementAt(new ItemDeLista(palavra), 0);
		return new Lista(novas);
	}

	/**
	 * Uma nova lista com a palavra na posição i (contada a partir de 0).
	 */
	public Lista substituirElementoEm(Palavra palavra, int i) throws ExcecaoEmTelis {
		if (i < 0 || i >= tamanho())
			throw new ExcecaoEmTelis(this, "Posição fora da lista: " + i);
		Vector novas = new Vector(palavras);
		novas.setElementAt(new ItemDeLista(palavra), i);
		return new Lista(novas);
	}

	protected Vector obterPalavras() {
		return palavras;
	}

	protected void fixarPalavras(Vector palavras) {
		this.palavras = palavras;
	}

	/**
	 * Esta lista é a máscara: seus comandos texto, número e lista combinam com qualquer texto,
	 * número e lista; as listas internas combinam elemento a elemento.
	 */
	public boolean combinar(Palavra outra) {
		if (!(outra instanceof Lista))
			return false;
		Lista lista = (Lista) outra;
		if (lista.tamanho() != tamanho())
			return false;
		for (int i = 0; i < tamanho(); i++) {
			if (!palavraEm(i).combinar(lista.palavraEm(i)))
				return false;
		}
		return true;
	}

	public boolean equals(Object o) {
		if (!(o instanceof Lista))
			return false;
		Lista lista = (Lista) o;
		if (lista.tamanho() != tamanho())
			return false;
		for (int i = 0; i < tamanho(); i++) {
			if (!palavraEm(i).equals(lista.palavraEm(i)))
				return false;
		}
		return true;
	}

	public int hashCode() {
		return tamanho();
	}

	/**
	 * Os elementos separados por espaço, sem os colchetes desta lista; as listas internas levam os
	 * seus.
	 */
	public String comoCódigoFonte() {
		StringBuilder fonte = new StringBuilder();
		for (int i = 0; i < tamanho(); i++) {
			Palavra palavra = palavraEm(i);
			if (i > 0)
				fonte.append(' ');
			if (palavra instanceof Lista)
				fonte.append('[').append(palavra.comoCódigoFonte()).append(']');
			else
				fonte.append(palavra.comoCódigoFonte());
		}
		return fonte.toString();
	}

	public String toString() {
		return "[" + comoCódigoFonte() + "]";
	}
}
