/*
 * Palavra variant that holds a double. It converts to text and to itself, refuses list conversion
 * and compares by numeric value.
 */
package elvivel.jadix.tiposPrimitivos;

import elvivel.jadix.excecoes.ExcecaoJadixConversaoNaoPossivel;

import java.util.List;

class Numero extends Palavra {

	private final double numero;

	public Numero(double numero) {
		this.numero = numero;
	}

	@Override
	public boolean éNumero() {
		return true;
	}

	@Override
	public List<Palavra> comoLista() {
		throw new ExcecaoJadixConversaoNaoPossivel(
				"Não é possível converter número em lista.");
	}

	@Override
	public String comoTexto() {
		// Concatenating with an empty string gives Java's double text, so 10 becomes "10.0".
		return numero + "";
	}

	@Override
	public double comoNumero() {
		return numero;
	}

	@Override
	public boolean equals(Object objeto) {
		if (objeto instanceof Numero) {
			Numero numero = (Numero) objeto;
			// Uses primitive ==, so NaN never equals itself, while 0.0 and -0.0 are equal.
			return numero.numero == this.numero;
		} else
			return false;
	}
	
	@Override
	public String toString(){
		return comoTexto();
	}
}
