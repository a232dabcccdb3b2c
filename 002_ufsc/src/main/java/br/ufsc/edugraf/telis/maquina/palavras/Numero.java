/*
 * Represents a number as a Palavra and keeps a lazily filled cache of shared instances for
 * integers from -1024 to 1023, served by obterNumero. Equality compares the double values, but
 * hands the check to Booleano when the other object is one. toString drives the visible form:
 * integral values lose their decimal part, the decimal separator becomes a comma, and infinities
 * get their own words. obterNome and tamanho are both built on that text.
 */
package br.ufsc.edugraf.telis.maquina.palavras;

import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;

public class Numero extends Palavra {
	static final int BUFFER_SIZE = 1024;
	/**
	 * Indexed by inteiro + BUFFER_SIZE, so -1024 lands in slot 0 and 1023 in slot 2047. Slots
	 * start empty and are filled on first request.
	 */
	private static Numero[] instanciasInteiras = new Numero[BUFFER_SIZE * 2 + 1];
	protected double valorNumerico = 0d;
	/**
	 * Filled on the first call to obterNome with the toString result and returned as is
	 * afterwards.
	 */
	protected String nome = null;

	public Numero(double valor) {
		valorNumerico = valor;
	}

	public Numero(int valorInteiro) {
		this((double)valorInteiro);
	}

	public boolean equals(Object o) {
		boolean ret = false;
		if (o instanceof Booleano)
			ret = o.equals(this);
		else if (o instanceof Numero)
			ret = ((Numero) o).valorNumerico == valorNumerico;
		return ret;
	}

	public boolean MENOROUIGUAL(double n) throws ExcecaoEmTelis {
		return valorNumerico <= n;
	}

	public String obterNome() {
		if (nome == null)
			nome = toString();
		return nome;
	}

    public static Numero obterNumero(double n) {
        // The cast truncates toward zero, and only values that come through it unchanged use the
        // integer cache. For example, 3.0 gives 3 and is shared, while 3.5 gets a new instance.
        int inteiro = (int) n;
        if (inteiro == n) {
            return obterNumero(inteiro);
        }
        return new Numero(n);
    }

	public static Numero obterNumero(int inteiro) {
        // Integers outside -1024..1023 get a fresh, uncached instance on every call.
        if (inteiro >= BUFFER_SIZE || inteiro < -BUFFER_SIZE) {
            return new Numero(inteiro);
        }
		Numero i = instanciasInteiras[inteiro + BUFFER_SIZE];
		if (i == null) {
			i = new Numero(inteiro);
			instanciasInteiras[inteiro + BUFFER_SIZE] = i;
		}
		return i;
	}

	/**
	 * Returns Booleano's shared constants, so a boolean result is itself a Numero.
	 */
	public static Numero obterNumero(boolean valor) {
		return valor ? Booleano.VERDADEIRO : Booleano.FALSO;
	}

	public double obterValor() {
		return valorNumerico;
	}

	/**
	 * A Texto operand is concatenated after this number's text, so 2 plus "a" gives "a"-prefixed
	 * "2a". Any other kind falls through to Palavra, which throws.
	 */
	public Palavra somarCom(Palavra outraPalavra) throws ExcecaoEmTelis {
		if (outraPalavra instanceof Numero)
			return new Numero(valorNumerico + ((Numero) outraPalavra).valorNumerico);
		if (outraPalavra instanceof Texto)
			return new Texto(toString() + ((Texto) outraPalavra).obterTexto());
		return super.somarCom(outraPalavra);
	}

	public int tamanho() throws ExcecaoEmTelis {
		return toString().length();
	}

	/**
	 * True when rounding to the nearest long leaves the value unchanged, which means it has no
	 * fractional part.
	 */
	private boolean éInteiro(Double d) {
		return Math.round(d.doubleValue()) == d.doubleValue();
	}

	@Override
	public String toString() {
		Double d = new Double(valorNumerico);
		// The comma replaces the point, so 2.5 becomes "2,5". Infinities and integral values then
		// overwrite this, so 3.0 ends up as "3" rather than "3,0".
		String numero = d.toString().replace('.', ',');
		if (d.isInfinite()) {
			if (d > 0) {
				numero = "infinito..";
			} else {
				numero = "-infinito..";
			}
		} else {
			if (éInteiro(d)) {
				numero = String.valueOf(d.longValue());
			}
		}
		return numero;
	}

}
