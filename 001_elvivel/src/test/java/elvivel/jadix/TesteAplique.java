package elvivel.jadix;

import elvivel.pichador.Pichador;

import java.applet.AppletContext;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JApplet;

import org.jmock.MockObjectTestCase;

public class TesteAplique extends MockObjectTestCase {

	private Aplique _aplique;

	public void testarQueCriarPichadorRetonarUmPichadorQuandoAppletTemAlturaDezELarguraDez() {
		_aplique = new Aplique();
		JApplet applet = new JApplet() {
			public int getHeight() {
				return 10;
			}
			public int getWidth() {
				return 10;
			}
			// init builds the pichador panel from the document base, so this must return a
			// parseable URL.
			public URL getDocumentBase() {
				URL urlBaseDoÍcone = null;
				try {
					urlBaseDoÍcone = new URL("http://umaUrlVálida");
				} catch (MalformedURLException e) {
				}
				return urlBaseDoÍcone;
			}
			public AppletContext getAppletContext() {
				return null;
			}
		};
		_aplique.fixarApplet(applet);

		// Supplies the prepared aplique to init. Because it is an Aplique, init registers the
		// factory that criarPichador needs.
		AppletJadix appletJadix = new AppletJadix(applet) {
			protected ApliqueSemPichador criarInstanciaDoAplique() {
				return _aplique;
			}
		};
		appletJadix.init();
		assertTrue(_aplique.criarPichador() instanceof Pichador);
	}
}
