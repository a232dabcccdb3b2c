package br.ufsc.edugraf.telis.maquina.palavras;

/**
 * Um número que vale verdadeiro quando é diferente de zero.
 */
public class Booleano extends Numero {

	public static final Booleano VERDADEIRO = new Booleano(true);
	public static final Booleano FALSO = new Booleano(false);

	public Booleano(boolean valor) {
		super(valor ? 1 : 0);
	}

	/**
	 * Dois valores são iguais quando ambos são verdadeiros (diferentes de zero) ou ambos falsos.
	 */
	public boolean equals(Object o) {
		if (!(o instanceof Numero))
			return false;
		return (valorNumerico != 0) == (((Numero) o).valorNumerico != 0);
	}

	public int hashCode() {
		return valorNumerico != 0 ? 1 : 0;
	}
}
