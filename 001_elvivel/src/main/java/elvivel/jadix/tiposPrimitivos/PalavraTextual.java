/*
 * Palavra used for both plain text and symbols, which are told apart by one flag. It converts to a
 * number by parsing and never to a list.
 */
package elvivel.jadix.tiposPrimitivos;

import elvivel.jadix.excecoes.ExcecaoJadixConversaoNaoPossivel;

import java.util.List;

class PalavraTextual extends Palavra {

	protected final String texto;
	/**
	 * Holds the constructor's éSímbolo argument: true makes éSimbolo return true and éTexto return
	 * false, and false does the opposite.
	 */
	private final boolean éComando;

	public PalavraTextual(String texto, boolean éSímbolo) {
		this.texto = texto;
		this.éComando = éSímbolo;
	}

	@Override
	public boolean éTexto() {
		return !éComando;
	}

	@Override
	public boolean éSimbolo() {
		return éComando;
	}

	@Override
	public List<Palavra> comoLista() {
		throw new ExcecaoJadixConversaoNaoPossivel(
				"Não é possível converter texto em lista.");
	}

	@Override
	public String comoTexto() {
		return texto;
	}

	@Override
	public double comoNumero() {
		try {
			// Double.parseDouble accepts "10" as 10.0 and ignores surrounding whitespace, while
			// "10sa" throws NumberFormatException, which is rethrown as the Jadix conversion
			// exception.
			return Double.parseDouble(texto);
		} catch (NumberFormatException e) {
			throw new ExcecaoJadixConversaoNaoPossivel(
					"Não é possível converter este texto em número.");
		}
	}

	@Override
	public boolean equals(Object outroObjeto) {
		if (outroObjeto instanceof PalavraTextual) {
			PalavraTextual palavra = (PalavraTextual) outroObjeto;
			// Both the flag and the text must match, so the text "a" and the symbol "a" are not
			// equal.
			return palavra.éComando == éComando && texto.equals(palavra.texto);
		} else {
			return false;
		}

	}
	
	@Override
	public String toString(){
		return comoTexto();
	}
}
