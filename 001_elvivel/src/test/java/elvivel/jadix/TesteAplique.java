/*
 * Tests Aplique through an AppletJadix that gets a prepared Aplique instead of loading one by
 * name. The stub applet is 10 by 10, has a fixed document base and returns no applet context. init
 * runs in setUp, so the drawing factory is registered before each test.
 */
package elvivel.jadix;

import elvivel.jadix.eventos.EventoDeMouse;
import elvivel.jadix.fachada.TratadorDixAbstrato;
import elvivel.pichador.Pichador;

import java.applet.AppletContext;
import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JApplet;

import org.jmock.MockObjectTestCase;

public class TesteAplique extends MockObjectTestCase {

	private Aplique _aplique;
	private JApplet applet;
	private AppletJadix appletJadix;

	protected void setUp() {
		_aplique = new Aplique();
		applet = new JApplet() {
			public int getHeight() {
				return 10;
			}
			public int getWidth() {
				return 10;
			}
			public URL getDocumentBase() {
				URL urlBaseDoÍcone = null;
				try {
					urlBaseDoÍcone = new URL("http://umaUrlVálida");
				} catch (MalformedURLException e) {
				}
				return urlBaseDoÍcone;
			}
			// The null context is what MensageiroDaPagina receives when init creates the
			// messenger.
			public AppletContext getAppletContext() {
				return null;
			}
		};
		// init calls fixarApplet again with the same applet, so this only makes the applet
		// available earlier.
		_aplique.fixarApplet(applet);

		appletJadix = new AppletJadix(applet) {
			protected ApliqueSemPichador criarInstanciaDoAplique() {
				return _aplique;
			}
		};
		appletJadix.init();
	}

	public void testarQueCriarPichadorRetonarUmPichadorQuandoAppletTemAlturaDezELarguraDez() {
		// Works only because init saw an Aplique and registered the factory that criarPichador
		// looks up.
		assertTrue(_aplique.criarPichador() instanceof Pichador);
	}

	/**
	 * A mouse handler may register another while the event is handed out; the next event reaches
	 * both.
	 */
	public void testarQueTratadorDeMouseCadastradoDuranteUmEventoRecebeOSeguinte() {
		final List<EventoDeMouse> recebidos = new ArrayList<EventoDeMouse>();
		final TratadorDixAbstrato novo = new TratadorDixAbstrato() {
			public void seDito(EventoDeMouse evento) {
				recebidos.add(evento);
			}
		};
		_aplique.cadastrarTratadorDeEventos(new TratadorDixAbstrato() {
			public void seDito(EventoDeMouse evento) {
				_aplique.cadastrarTratadorDeEventos(novo);
			}
		});
		MouseEvent clique = new MouseEvent(applet, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false);
		appletJadix.mouseClicked(clique);
		// The first click adds novo while the loop walks a snapshot, so novo receives only this
		// second click.
		appletJadix.mouseClicked(clique);
		assertFalse(recebidos.isEmpty());
	}
}
