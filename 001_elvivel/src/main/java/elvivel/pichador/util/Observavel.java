package elvivel.pichador.util;

import elvivel.pichador.desenho.OuvinteDePinturas;

import java.awt.Rectangle;
import java.util.Vector;

public class Observavel {

	private Vector<OuvinteDePinturas> vetor = new Vector<OuvinteDePinturas>();
	
	public void adicionarOuvinte(OuvinteDePinturas observador) {
		vetor.add(observador);
	}

	/**
	 * Listeners are called in the order they were added, and one added twice is called twice.
	 */
	protected void notificar(Rectangle parametro) {
		for (OuvinteDePinturas o : vetor) {
			o.aoPintar(parametro);
		}
	}
	
}
