/*
 * Implements the arithmetic and comparison operators of the TELIS machine over words: numbers,
 * booleans, texts and lists. SOMAR, SUBTRAIR, MULTIPLICAR and maiorQue dispatch on the runtime
 * types of their operands. Their list helpers call these entry points again for each element, so
 * nested lists recurse to any depth. Paired lists of different sizes raise ExcecaoEmTelis, as does
 * any operand combination that has no branch. All recursion goes through this, so a subclass that
 * overrides one operator also changes how it acts inside lists.
 */
package br.ufsc.edugraf.telis.maquina.linguagem.primitivas;

import br.ufsc.edugraf.telis.maquina.Escopo;
import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;
import br.ufsc.edugraf.telis.maquina.MetodoTelis;
import br.ufsc.edugraf.telis.maquina.palavras.Booleano;
import br.ufsc.edugraf.telis.maquina.palavras.ItemDeLista;
import br.ufsc.edugraf.telis.maquina.palavras.Lista;
import br.ufsc.edugraf.telis.maquina.palavras.Numero;
import br.ufsc.edugraf.telis.maquina.palavras.Palavra;
import br.ufsc.edugraf.telis.maquina.palavras.Texto;

import java.util.Vector;

/**
 * Os operadores TELIS, que não são primitivas podem ser sobrescritos para implementação de novos comportamentos
 */

public class Operadores {

	/**
	 * Shared instance; the field is not final, so it can be reassigned to a subclass that
	 * overrides operators.
	 */
	public static Operadores instancia = new Operadores();

	public boolean diferenteDe(Escopo escopo, Palavra a, Palavra b)
			throws MetodoTelis, ExcecaoEmTelis {
		// Negates the same test as IGUAL; both rely on the equals of the second operand.
		return !b.equals(a);
	}

	public double DIVIDIR(double a, double b) throws MetodoTelis,
			ExcecaoEmTelis {
		// Plain double division: dividing by zero yields Infinity or NaN instead of throwing, e.g.
		// 1/0 gives Infinity and 0/0 gives NaN.
		return a / b;
	}

	public boolean IGUAL(Escopo escopo, Palavra a, Palavra b)
			throws MetodoTelis, ExcecaoEmTelis {
		return b.equals(a);
	}

	public boolean maiorOuIgual(Palavra a, Palavra b) throws MetodoTelis,
			ExcecaoEmTelis {
		// For lists this is true when every element is strictly greater or when the lists are
		// equal as a whole; [3 4] against [2 4] fails the element test, since 4 is not greater
		// than 4.
		return maiorQue(a, b) || a.equals(b);
	}

	public boolean maiorQue(Palavra a, Palavra b) throws MetodoTelis,
			ExcecaoEmTelis {

		// Numbers compare by value.
		if (a instanceof Numero && b instanceof Numero) {
			return ((Numero) a).obterValor() > ((Numero) b).obterValor();
		}
		// Lexicographic by UTF-16 code unit, so uppercase letters rank below lowercase: "B"
		// greater than "a" is false.
		if (a instanceof Texto && b instanceof Texto) {
			return a.toString().compareTo(b.toString()) > 0;
		}
		// Lists are greater only when every pair of elements is strictly greater, recursing into
		// nested lists: [3 5] against [2 4] is true, [3 4] against [2 4] is false, and two empty
		// lists give true.
		if (a instanceof Lista && b instanceof Lista) {
			Lista l1 = (Lista) a, l2 = (Lista) b;
			if (l1.tamanho() != l2.tamanho())
				throw new ExcecaoEmTelis("Listas incompatíveis.");
			int sz = l1.tamanho();
			for (int i = 0; i < sz; i++)
				if (!maiorQue(l1.palavraEm(i), l2.palavraEm(i)))
					return false;
			return true;
		}

		// Mixed types, such as a number against a text, end here.
		throw new ExcecaoEmTelis("Não foi possível comparar palavras");
	}

	public boolean menorOuIgual(Palavra a, Palavra b) throws MetodoTelis,
			ExcecaoEmTelis {
		// Mirrors maiorOuIgual, so lists are compared element by element.
		return menorQue(a, b) || a.equals(b);
	}

	public boolean menorQue(Palavra a, Palavra b) throws MetodoTelis,
			ExcecaoEmTelis {
		// Uses the same element-wise rule as maiorQue with strict less-than, instead of the
		// negation used below for other words.
		if (a instanceof Lista && b instanceof Lista) {
			Lista l1 = (Lista) a, l2 = (Lista) b;
			if (l1.tamanho() != l2.tamanho())
				throw new ExcecaoEmTelis("Listas incompatíveis.");
			int sz = l1.tamanho();
			for (int i = 0; i < sz; i++)
				if (!menorQue(l1.palavraEm(i), l2.palavraEm(i)))
					return false;
			return true;
		}

		// For numbers and texts, less-than is the negation of greater-or-equal; mixed types still
		// throw from maiorQue.
		return !maiorOuIgual(a, b);
	}

	public Palavra MULTIPLICAR(Escopo escopo, Numero a, Numero b)
			throws MetodoTelis, ExcecaoEmTelis {
		// When either factor is a Booleano, the product becomes a Booleano that is true exactly
		// when it is nonzero, so a zero factor gives false.
		if (a instanceof Booleano || b instanceof Booleano) {
			boolean c = Numero
					.obterNumero(MULTIPLICAR_(a.obterValor(), b.obterValor()))
					.obterValor() != 0;
			return new Booleano(c);
		}

		return Numero.obterNumero(MULTIPLICAR_(a.obterValor(), b.obterValor()));
	}

	/**
	 * Every numeric product in this class passes through this method.
	 */
	public double MULTIPLICAR_(double a, double b) {
		return a * b;
	}

	public Lista MULTIPLICAR(Escopo escopo, Lista a, Lista b)
			throws MetodoTelis, ExcecaoEmTelis {
		Vector vector = new Vector();
		// Pairs elements by position, so [1 2] times [3 4] gives [3 8]; elements that are
		// themselves lists recurse through the Palavra dispatcher.
		if (a.tamanho() != b.tamanho())
			throw new ExcecaoEmTelis(
					"Listas devem ter a mesma estrutura para poderem ser multiplicadas");
		for (int i = 0; i < a.tamanho(); i++) {
			vector.addElement(new ItemDeLista(MULTIPLICAR_(escopo,
					a.palavraEm(i), b.palavraEm(i))));
		}
		return new Lista(vector);
	}

	public Lista MULTIPLICAR(Escopo escopo, Lista a, Numero b)
			throws MetodoTelis, ExcecaoEmTelis {
		// Scales each element by b; unlike SOMAR_, an empty list is accepted and gives an empty
		// list.
		Vector vector = new Vector();
		for (int i = 0; i < a.tamanho(); i++) {
			vector.addElement(new ItemDeLista(MULTIPLICAR_(escopo,
					a.palavraEm(i), b)));
		}
		return new Lista(vector);
	}

	public Lista MULTIPLICAR(Escopo escopo, Numero a, Lista b)
			throws MetodoTelis, ExcecaoEmTelis {
		// Swaps the operands and reuses the list-times-number case, which holds because
		// multiplication commutes.
		return MULTIPLICAR(escopo, b, a);
	}

	public Palavra MULTIPLICAR_(Escopo escopo, Palavra a, Palavra b)
			throws ExcecaoEmTelis {
		// Element-level dispatcher for the list multiplications: number times number first, then a
		// list with a number or list in either order; any other pairing throws.
		if (b instanceof Numero && a instanceof Numero) {
			return Numero.obterNumero(MULTIPLICAR_(((Numero) a).obterValor(),
					((Numero) b).obterValor()));
		}

		if (a instanceof Lista) {
			if (b instanceof Numero)
				return MULTIPLICAR(escopo, (Lista) a, (Numero) b);
			if (b instanceof Lista)
				return MULTIPLICAR(escopo, (Lista) a, (Lista) b);
		}

		if (b instanceof Lista && a instanceof Numero) {
			return MULTIPLICAR(escopo, (Numero) a, (Lista) b);
		}

		throw new ExcecaoEmTelis("Estas palavras não podem ser multiplicadas.");
	}

	public double POTENCIA(double a, double b) throws MetodoTelis,
			ExcecaoEmTelis {
		// Math.pow would give 1 for zero to the zero; here that case gives NaN, while 0 to the 2
		// still gives 0.
		if (a == 0 && b == 0)
			return Double.NaN;
		return Math.pow(a, b);
	}

	public double RESTO(double a, double b) throws MetodoTelis, ExcecaoEmTelis {
		// Java's floating remainder keeps the sign of the dividend: -7 % 3 gives -1, and any value
		// % 0 gives NaN.
		return a % b;
	}

	@SuppressWarnings("rawtypes")
	public Palavra SOMAR(Escopo escopo, Palavra a, Palavra b)
			throws MetodoTelis, ExcecaoEmTelis {

		// Must precede the Numero branch: the result is true exactly when the sum is nonzero. A
		// Booleano with a list or text falls through to the branches below.
		if ((a instanceof Booleano || b instanceof Booleano) && a instanceof Numero && b instanceof Numero) {
			boolean c = Numero
					.obterNumero(SOMAR_(((Numero) a).obterValor(),
							((Numero) b).obterValor())).obterValor() != 0;
			return new Booleano(c);
		}
		if (a instanceof Numero && b instanceof Numero)
			return Numero.obterNumero(SOMAR_(((Numero) a).obterValor(),
					((Numero) b).obterValor()));
		// Order matters: list pairs and list-number pairs add element by element, e.g. [1 2] + 3
		// gives [4 5], and only after them does a list with any other word append or prepend it.
		if (a instanceof Lista && b instanceof Lista)
			return SOMAR_(escopo, (Lista) a, (Lista) b);
		if (a instanceof Lista && b instanceof Numero)
			return SOMAR_(escopo, (Lista) a, (Numero) b);
		// The number is passed as the right operand of each element sum.
		if (a instanceof Numero && b instanceof Lista)
			return SOMAR_(escopo, (Lista) b, (Numero) a);
		if (a instanceof Lista)
			return ((Lista) a).append(b);
		if (b instanceof Lista)
			return ((Lista) b).prepend(a);

		// Neither operand is a list and they are not both numbers, so combining is left to a's
		// somarCom.
		return a.somarCom(b);
	}

	public double SOMAR_(double a, double b) throws ExcecaoEmTelis {
		return a + b;
	}

	public Lista SOMAR_(Escopo escopo, Lista a, Lista b)
			throws ExcecaoEmTelis {
		Vector vector = new Vector();

		// Equal sizes are checked again at each level as SOMAR recurses into nested lists.
		if (a.tamanho() != b.tamanho())
			throw new ExcecaoEmTelis(
					"Listas devem ter a mesma estrutura para poderem ser somadas");

		for (int i = 0; i < a.tamanho(); i++) {
			// Each pair goes back through SOMAR, so elements of any type follow the full dispatch,
			// including appending.
			vector.addElement(new ItemDeLista(SOMAR(escopo, a.palavraEm(i),
					b.palavraEm(i))));
		}

		return new Lista(vector);
	}

	public Lista SOMAR_(Escopo escopo, Lista a, Numero b)
			throws ExcecaoEmTelis {
		Vector vector = new Vector();

		// An empty list cannot take a number, even though two empty lists add to an empty list.
		if (a.tamanho() == 0)
			throw new ExcecaoEmTelis(
					"Número não pode ser somado a lista vazia!");

		for (int i = 0; i < a.tamanho(); i++) {
			vector.addElement(new ItemDeLista(SOMAR(escopo, a.palavraEm(i), b)));
		}

		return new Lista(vector);
	}

	public Palavra SUBTRAIR(Escopo escopo, Palavra a, Palavra b)
			throws MetodoTelis, ExcecaoEmTelis {

		// Unlike SOMAR there is no Booleano branch and no append case; pairs other than numbers,
		// or lists with lists or numbers, throw below.
		if (a instanceof Numero && b instanceof Numero)
			return Numero.obterNumero(((Numero) a).obterValor()
					- ((Numero) b).obterValor());
		if (a instanceof Lista && b instanceof Lista)
			return SUBTRAIR_(escopo, (Lista) a, (Lista) b);
		if (a instanceof Lista && b instanceof Numero)
			return SUBTRAIR_(escopo, (Lista) a, (Numero) b);
		if (a instanceof Numero && b instanceof Lista)
			return SUBTRAIR_(escopo, (Numero) a, (Lista) b);

		throw new ExcecaoEmTelis(
				"Operador de subtração não se aplica a este tipo de operandos...");
	}

	public Lista SUBTRAIR_(Escopo escopo, Lista a, Lista b)
			throws ExcecaoEmTelis {
		Vector vector = new Vector();

		if (a.tamanho() != b.tamanho())
			throw new ExcecaoEmTelis(
					"Listas devem ter a mesma estrutura para poderem ser somadas");

		for (int i = 0; i < a.tamanho(); i++) {
			// Pairwise differences go through SUBTRAIR, so nested lists recurse: [5 7] - [1 2]
			// gives [4 5].
			vector.addElement(new ItemDeLista(SUBTRAIR(escopo, a.palavraEm(i),
					b.palavraEm(i))));
		}

		return new Lista(vector);
	}

	public Lista SUBTRAIR_(Escopo escopo, Lista a, Numero b)
			throws ExcecaoEmTelis {
		Vector vector = new Vector();

		if (a.tamanho() == 0)
			throw new ExcecaoEmTelis(
					"Número não pode ser somado a lista vazia!");

		for (int i = 0; i < a.tamanho(); i++) {
			// Each element minus b: [5 7] - 1 gives [4 6].
			vector.addElement(new ItemDeLista(SUBTRAIR(escopo, a.palavraEm(i), b)));
		}

		return new Lista(vector);
	}

	public Lista SUBTRAIR_(Escopo escopo, Numero a, Lista b)
			throws ExcecaoEmTelis {
		Vector vector = new Vector();

		if (b.tamanho() == 0)
			throw new ExcecaoEmTelis(
					"Número não pode ser somado a lista vazia!");

		for (int i = 0; i < b.tamanho(); i++) {
			// The number stays on the left, so order is kept: 10 - [1 2] gives [9 8], not [-9 -8].
			vector.addElement(new ItemDeLista(SUBTRAIR(escopo, a, b.palavraEm(i))));
		}

		return new Lista(vector);
	}
}
