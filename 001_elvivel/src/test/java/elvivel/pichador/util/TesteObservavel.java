/*
 * Checks, with a jMock mock, that a registered listener receives the exact rectangle given to
 * notificar.
 */
package elvivel.pichador.util;

import elvivel.pichador.desenho.OuvinteDePinturas;

import java.awt.Rectangle;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

public class TesteObservavel extends MockObjectTestCase {

	private Observavel observavel;
	private Mock mockObservador;
	
	@Override
	protected void setUp() throws Exception {
		observavel = new Observavel();
		mockObservador = mock(OuvinteDePinturas.class);
	}
	
	public void testeObservadorCadastradoRecebeNotificacao() {
		observavel.adicionarOuvinte((OuvinteDePinturas) mockObservador.proxy());
		Rectangle retangulo = new Rectangle(0,0,10,10);
		// The expectation has to be set before notificar runs. same() demands the identical
		// Rectangle instance, not merely an equal one, and once() rejects zero or repeated calls.
		mockObservador.expects(once()).method("aoPintar").with(same(retangulo));
		observavel.notificar(retangulo);
	}
}
