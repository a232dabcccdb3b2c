/*
 * Palavra variant that wraps a list of words. It converts to text through the list's toString,
 * refuses numeric conversion and compares by list contents.
 */
package elvivel.jadix.tiposPrimitivos;

import elvivel.jadix.excecoes.ExcecaoJadixConversaoNaoPossivel;

import java.util.List;

class Lista extends Palavra {

	private final List<Palavra> lista;

	public Lista(List<Palavra> lista) {
		// Stores the reference it is given without making a copy, so later changes through the
		// caller's list show up here.
		this.lista = lista;
	}

	@Override
	public boolean éLista() {
		return true;
	}

	@Override
	public double comoNumero() {
		throw new ExcecaoJadixConversaoNaoPossivel(
				"Não é possível converter lista em número.");
	}

	@Override
	public String comoTexto() {
		// Relies on each element's toString, so a number 10 and the text "texto" produce "[10.0,
		// texto]".
		return lista.toString();
	}

	@Override
	public List<Palavra> comoLista() {
		return lista;
	}

	@Override
	public boolean equals(Object objeto) {
		if (objeto instanceof Lista) {
			Lista aLista = (Lista) objeto;
			// List.equals compares size and then each element in order, using each Palavra's own
			// equals.
			return lista.equals(aLista.lista);
		} else
			return false;
	}
	
	@Override
	public String toString(){
		return comoTexto();
	}
}
