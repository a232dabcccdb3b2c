/*
 * Tests ApliqueSemPichador with a jMock disseminator swapped in. An applet whose code base is null
 * lets obterBanda run without a real host.
 */
package elvivel.jadix;

import elvivel.jadix.banda.Banda;
import elvivel.jadix.interno.rede.fachadaTelis.IDisseminadorDeEventos;

import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JApplet;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

public class TesteApliqueSemPichador extends MockObjectTestCase {

	private ApliqueSemPichador apliqueJadix;
	private Mock mockDisseminador;
	private IDisseminadorDeEventos disseminadorDeEventos;

	private class AppletJadixParaTeste extends AppletJadix {

		public AppletJadixParaTeste(JApplet applet) {
			super(applet);
		}

		protected ApliqueSemPichador criarInstanciaDoAplique() {
			return apliqueJadix;
		}
	}

	private class AppletParaTeste extends JApplet {
		public URL getCodeBase() {
			URL url = null;
			try {
				// new URL("") has no protocol and throws, so getCodeBase returns null and
				// obterBanda gets the path "null/elvivel.jadix".
				url = new URL("");
			} catch (MalformedURLException e) {
			}

			return url;
		}
	}

	protected void setUp() throws Exception {

		
		
		apliqueJadix = new Aplique();
		mockDisseminador = mock(IDisseminadorDeEventos.class);
		disseminadorDeEventos = (IDisseminadorDeEventos) mockDisseminador.proxy();
		// fixarApplet has not run yet at this point, so swapping the disseminator invalidates
		// nothing.
		apliqueJadix.fixarDisseminadorDeEventos(disseminadorDeEventos);
		apliqueJadix.fixarApplet(new AppletParaTeste());
	}

	public void testarObterAppletRetornaAppletFixada() {
		JApplet applet = new JApplet();
		apliqueJadix.fixarApplet(applet);
		assertSame(applet, apliqueJadix.obterApplet());
	}

	public void testarFecharComunicacaoMandaFecharDisseminador() {
		// MockObjectTestCase verifies the expectation after the test, so the test fails unless
		// fechar is called exactly once.
		mockDisseminador.expects(once()).method("fechar");
		apliqueJadix.fecharComunicacao();
	}

	public void testarObterPaginaDixNaoRetornaNulo() {
		assertNotNull(apliqueJadix.obterPaginaDix());
	}

	public void testarQueObterBandaRetornaUmaBandaNãoNula() {
		Banda banda = apliqueJadix.obterBanda();
		assertNotNull(banda);
	}

	public void testarQueObterBandaRetornaSempreMesmaBanda() {
		Banda banda = apliqueJadix.obterBanda();
		Banda banda2 = apliqueJadix.obterBanda();
		// Both calls pass the same path, "null/elvivel.jadix", so the test checks that the factory
		// returns the same band for a repeated path.
		assertSame(banda, banda2);
	}

	public void testarQueApliqueJadixÉCriadoComTratadorDeMouseNãoNulo() {
		// Index 0 is the stub handler the constructor adds.
		assertNotNull(apliqueJadix.obterTratadoresDeEventosDeMouse().get(0));
	}
}
