/*
 * Keeps registered paint listeners in a Vector and passes each painted rectangle to all of them,
 * in registration order; the same listener added twice is notified twice.
 */
package elvivel.pichador.util;

import elvivel.pichador.desenho.OuvinteDePinturas;

import java.awt.Rectangle;
import java.util.Vector;

public class Observavel {

	private Vector<OuvinteDePinturas> ouvintes = new Vector<OuvinteDePinturas>();
	
	public void adicionarOuvinte(OuvinteDePinturas observador) {
		ouvintes.add(observador);
	}

	protected void notificar(Rectangle areaPintada) {
		for (OuvinteDePinturas o : ouvintes) {
			o.aoPintar(areaPintada);
		}
	}
	
}
