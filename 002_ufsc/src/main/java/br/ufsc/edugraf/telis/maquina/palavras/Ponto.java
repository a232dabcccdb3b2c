/*
 * A two-item list holding its coordinates twice: as two list items and in the x and y fields. It
 * can be built from two doubles or from any Lista that ehVetor2d accepts. comoPonto returns an
 * existing Ponto as it is instead of building a new one.
 */
package br.ufsc.edugraf.telis.maquina.palavras;

import br.ufsc.edugraf.telis.maquina.Escopo;
import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;

import java.util.Vector;

public class Ponto extends Lista {
	double x, y;

	public Ponto(double x, double y) {
		fixarPalavras(new Vector());
		obterPalavras().addElement(new ItemDeLista(new Numero(x)));
		obterPalavras().addElement(new ItemDeLista(new Numero(y)));
		this.x = x;
		this.y = y;
	}

	/**
	 * A list that ehVetor2d rejects raises an unchecked RuntimeException, not ExcecaoEmTelis.
	 */
	public Ponto(Escopo subEscopo, Lista vetor2d) throws ExcecaoEmTelis {
		if (!ehVetor2d(vetor2d))
			throw new RuntimeException("lista incorreta para criar vetor2d");

		fixarPalavras(new Vector());

		obterPalavras().addElement(new ItemDeLista(vetor2d.palavraEm(0)));
		obterPalavras().addElement(new ItemDeLista(vetor2d.palavraEm(1)));

		// The casts hold because ehVetor2d has already required both items to be Numero words.
		x = ((Numero)vetor2d.palavraEm(0)).obterValor();
		y = ((Numero)vetor2d.palavraEm(1)).obterValor();

	}

	public static Ponto comoPonto(Escopo subEscopo, Lista lista)
			throws ExcecaoEmTelis {
		if (lista instanceof Ponto)
			return (Ponto)lista;
		return new Ponto(subEscopo, lista);
	}

	public static boolean ehVetor2d(Lista lista) {
		if (lista instanceof Ponto)
			return true;
		// Any list of exactly two Numero words qualifies, for example [3 4]. A Ponto qualifies
		// without its items being checked.
		return (lista.tamanho() == 2 && lista.palavraEm(0) instanceof Numero && lista.palavraEm(1) instanceof Numero);
	}

	public static boolean ehVetor2d(Escopo subEscopo, Palavra arg1)
			throws ExcecaoEmTelis {
		// A word that is not a list yields false instead of throwing.
		if (arg1 instanceof Lista)
			return ehVetor2d((Lista)arg1);
		return false;
	}

	public double x() {
		return x;
	}

	public double y() {
		return y;
	}

}
