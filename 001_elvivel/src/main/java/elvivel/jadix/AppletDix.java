package elvivel.jadix;

import java.util.Observable;
import java.util.Observer;

import javax.swing.JApplet;

/**
 * O applet que a página DIX carrega. Passa a vida do applet, os eventos da página (dizerHL) e as
 * mensagens das outras applets da página (update) ao AppletJadix, que cria o aplique indicado
 * pelo parâmetro "aplique".
 */
public class AppletDix extends JApplet implements Observer {
	private static final long serialVersionUID = 1L;

	private final AppletJadix appletJadix = new AppletJadix(this);

	@Override
	public void init() {
		appletJadix.init();
	}

	@Override
	public void start() {
		appletJadix.start();
	}

	@Override
	public void stop() {
		appletJadix.stop();
	}

	public void update(Observable o, Object objeto) {
		appletJadix.update(o, objeto);
	}

	/**
	 * Chamado pela página a cada evento de um componente.
	 */
	public void dizerHL(String alcance, String evento) {
		appletJadix.dizerHL(alcance, evento);
	}
}
