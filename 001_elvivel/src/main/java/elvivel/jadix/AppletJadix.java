/*
 * Connects a Swing JApplet to an aplique class named by the applet's "aplique" parameter. init
 * builds a notification manager and registers the page messenger, handler guard and JavaScript
 * evaluator in the service locator. It then instantiates the aplique and gives it the applet; for
 * Aplique subclasses it also adds a drawing panel and registers that panel's factory. start runs
 * the aplique's iniciar on a new thread named "Jadix", and stop closes its communication and
 * destroys the locator. Mouse events become EventoDeMouse objects for each handler the aplique
 * lists, strings from the page enter through dizerHL, and update forwards stimuli addressed to
 * this page's id.
 */
package elvivel.jadix;

import elvivel.jadix.eventos.EventoDeMouse;
import elvivel.jadix.eventos.EventoDix;
import elvivel.jadix.eventos.nomes.NomesDosEventosDeMouse;
import elvivel.jadix.excecoes.ExcecaoJadixEmTempoDeExecucao;
import elvivel.jadix.fachada.TratadorDixAbstrato;
import elvivel.jadix.interno.MensageiroDaPagina;
import elvivel.jadix.interno.FabricaDePichadores;
import elvivel.jadix.interno.IFabricaDePichadores;
import elvivel.jadix.interno.LocalizadorDeServicos;
import elvivel.jadix.interno.manipuladorDeEventos.GerenteDeNotificacoes;
import elvivel.jadix.interno.manipuladorDeEventos.GuardaDeTratadores;
import elvivel.jadix.interno.manipuladorDeEventos.Notificavel;
import elvivel.jadix.interno.manipuladorDeEventos.NotificavelNulo;
import elvivel.jadix.interno.manipuladorDeEventos.Transformador;
import elvivel.jadix.interno.manipuladorDeEventos.TransformadorNulo;
import elvivel.jadix.interno.manipuladorDeEventos.TransformadorTelisJava;
import elvivel.jadix.interno.manipuladorDeInterface.Avaliador;
import elvivel.jadix.interno.manipuladorDeInterface.AvaliadorJavascript;
import elvivel.pichador.PainelDoPichador;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JApplet;

import netscape.javascript.JSObject;

public class AppletJadix implements MouseListener, MouseMotionListener, Observer {
	private final static char CARACTERE_SEPARADOR_DE_ARQUIVO = '/';
	private static final long serialVersionUID = 165737083750191115L;
	/**
	 * Null-object defaults so that calls made before init do no harm; init replaces both of these
	 * and the guard.
	 */
	private Notificavel<EventoDix> gerenteDeNotificacoes = new NotificavelNulo();
	private Transformador transformadorTelisJava = new TransformadorNulo();
	private GuardaDeTratadores guardaDeTratadores = new GerenteDeNotificacoes();
	private ApliqueSemPichador aplique;
	/**
	 * Set when init fails. start, stop and dizerHL check it, and in that case the mouse listeners
	 * are never attached.
	 */
	private boolean erroOcorreu;
	private MensageiroDaPagina mensageiroDaPagina;
	protected PainelDoPichador _painelDoPichador;
	private String idDaPagina;
	
	private final JApplet applet;
	
	public AppletJadix(JApplet applet) {
		this.applet = applet;
	}	
	
	public void init() {


		
		GerenteDeNotificacoes gerente = new GerenteDeNotificacoes();
		gerente.iniciar();
		
		// Both fields must hold the new manager before inicializarServiços runs, because that step
		// registers the guard field's current value.
		guardaDeTratadores = gerente;
		gerenteDeNotificacoes = gerente;
		
		inicializarServiços();
		
		
		// Any exception from here, including the messages built by criarInstanciaDoAplique, only
		// prints its trace and sets erroOcorreu.
		try {
			aplique = criarInstanciaDoAplique();
			aplique.fixarApplet(applet);
			// The transformer turns page strings into events against this aplique's page, so it
			// can only be built once the aplique exists.
			transformadorTelisJava = new TransformadorTelisJava(aplique.obterPaginaDix());
			
			// Only Aplique subclasses get the panel and the factory that Aplique.criarPichador
			// looks up.
			if (aplique instanceof Aplique)	adicionarPichador();
						
		} catch (Exception e) {
			this.erroOcorreu = true;
			e.printStackTrace();
			
			return;
		}		
		
		applet.addMouseListener(this);
		applet.addMouseMotionListener(this);
		
	}

	private void inicializarServiços() {
		LocalizadorDeServicos localizador = LocalizadorDeServicos.obterInstancia();
		
		// The messenger is created lazily, and creating it also fetches the page id through
		// JavaScript.
		localizador.cadastrarServiço(this.obterMensageiroDaPagina(), MensageiroDaPagina.class);
		localizador.cadastrarServiço(this.obterGuardaDeTratadores(), GuardaDeTratadores.class);
		localizador.cadastrarServiço(new AvaliadorJavascript(obterJSObject()), Avaliador.class);
	}

	/**
	 * Evaluates the JavaScript expression "idDaPagina" once and caches it; the cast assumes the
	 * result is a String.
	 */
	private String obterIdDaPagina() {
		if (idDaPagina == null) {
			idDaPagina = (String) new AvaliadorJavascript(obterJSObject()).avaliar("idDaPagina");
		}
		
		return idDaPagina;
	}
	
	/**
	 * The panel takes the applet's current size and the folder of the document base, then the
	 * applet is invalidated so the panel is laid out.
	 */
	private void adicionarPichador() {
		_painelDoPichador = new PainelDoPichador(applet.getWidth(), applet.getHeight(), obterPastaDoAplique());
		applet.add(_painelDoPichador);
		
		LocalizadorDeServicos.obterInstancia().cadastrarServiço(new FabricaDePichadores(_painelDoPichador), IFabricaDePichadores.class);
		applet.invalidate();
	}
	
	private URL obterPastaDaUrl(URL url) {
		try {
			return new URL(url.toString().substring(0, applet.getDocumentBase().toString().lastIndexOf(CARACTERE_SEPARADOR_DE_ARQUIVO)+1));
		} catch (MalformedURLException e) {
			throw new RuntimeException("URL mal formada: " + url.toString().substring(0, applet.getDocumentBase().toString().lastIndexOf(CARACTERE_SEPARADOR_DE_ARQUIVO)+1));
		}		
	}
	
	protected URL obterPastaDoAplique() {
		return obterPastaDaUrl(applet.getDocumentBase());
	}
	
	public void start() {
		
		if (erroOcorreu) {
			return;
		}
		
		// Running iniciar on its own thread lets the applet's start return without waiting for it.
		new Thread(new Runnable() {
			public void run() { aplique.iniciar(); }
		}, "Jadix").start();		
	}
	
	public void stop() {
		
		if (!erroOcorreu) {
			aplique.fecharComunicacao();
		}
		
		// The locator is destroyed even after a failed init.
		LocalizadorDeServicos.destruir();
	}
	
	/**
	 * init overwrites this value, so a replacement has effect only when set after init.
	 */
	void fixarGerenteDeNotificacoes(Notificavel<EventoDix> gerente) {
		gerenteDeNotificacoes = gerente;
	}
	
	/**
	 * Like the notifier, init overwrites this, so it must be set after init.
	 */
	void fixarTransformadorTelisJava(Transformador transformador) {
		transformadorTelisJava = transformador;
	}

	public void dizerHL(String alcance, String evento) {
		
		if (erroOcorreu) {
			return;
		}
		
		gerenteDeNotificacoes.notificar(transformadorTelisJava.transformar(evento));		
	}

	/**
	 * Loads the class named by the "aplique" parameter and calls its no-argument constructor,
	 * turning each reflective failure into a message. A missing parameter makes Class.forName
	 * throw NullPointerException, which is not caught here but is caught by init.
	 */
	protected ApliqueSemPichador criarInstanciaDoAplique() {
		String caminhoDoAplique = applet.getParameter("aplique");
    			    	
    	try {
    		// A class that is not an ApliqueSemPichador fails at this cast with
    		// ClassCastException.
    		return (ApliqueSemPichador) Class.forName(caminhoDoAplique).newInstance();    		
    		
    	} catch (InstantiationException e) {
    		
    		throw new ExcecaoJadixEmTempoDeExecucao("Classe não é concreta: \"" + caminhoDoAplique + "\" (não pode ser instanciada).");
    		
    	} catch (IllegalAccessException e) {    			
    		
    		throw new ExcecaoJadixEmTempoDeExecucao("Jadix não possui permissão para inicializar. Aceite o certificado.");
    		
    	} catch (ClassNotFoundException e) {
    		
    		throw new ExcecaoJadixEmTempoDeExecucao("Classe não encontrada: \"" + caminhoDoAplique + "\".");
    		
    	} catch (ClassCastException e) {    			
			
			throw new ExcecaoJadixEmTempoDeExecucao("Classe não estende ApliqueSemPichador: \"" + caminhoDoAplique + "\".");
    	}    		
	}
	
	
    public void mouseClicked (MouseEvent e) {
    	notificarTratadoresDeEventosDeMouseDoAplique(NomesDosEventosDeMouse.MOUSE_CLICADO, e.getPoint(), e.getModifiers());
	}        

    
    public void mouseEntered (MouseEvent e) {
    	notificarTratadoresDeEventosDeMouseDoAplique(NomesDosEventosDeMouse.MOUSE_ENTROU, e.getPoint(), e.getModifiers());
	}        

    
    public void mouseExited (MouseEvent e) {
    	notificarTratadoresDeEventosDeMouseDoAplique(NomesDosEventosDeMouse.MOUSE_SAIU, e.getPoint(), e.getModifiers());
	}        

    
    public void mousePressed (MouseEvent e) {
    	notificarTratadoresDeEventosDeMouseDoAplique(NomesDosEventosDeMouse.MOUSE_PRESSIONADO, e.getPoint(), e.getModifiers());
	}        

    
    public void mouseReleased (MouseEvent e) {
    	notificarTratadoresDeEventosDeMouseDoAplique(NomesDosEventosDeMouse.MOUSE_SOLTO, e.getPoint(), e.getModifiers());
	}        

    
    public void mouseMoved (MouseEvent e) {
    	notificarTratadoresDeEventosDeMouseDoAplique(NomesDosEventosDeMouse.MOUSE_MOVEU, e.getPoint(), e.getModifiers());
	}        

    
    public void mouseDragged(MouseEvent e) {
    	notificarTratadoresDeEventosDeMouseDoAplique(NomesDosEventosDeMouse.MOUSE_ARRASTANDO, e.getPoint(), e.getModifiers());
	}        

    /**
     * Each handler gets its own event object. The aplique's list is copy-on-write, so a handler
     * registered during this loop is reached only from the next event.
     */
    private void notificarTratadoresDeEventosDeMouseDoAplique(NomesDosEventosDeMouse tipoDoEvento, Point posição, int modificadores) {
		for (TratadorDixAbstrato tratador : aplique.obterTratadoresDeEventosDeMouse()) {
				tratador.seDito(new EventoDeMouse(tipoDoEvento, posição, modificadores));
		}  	
    }
    
    public PainelDoPichador obterPainelDoPichador() {
    	return this._painelDoPichador;
    }

	public void fixarMensageiroDaPagina(MensageiroDaPagina mensageiroDaPagina) {
		this.mensageiroDaPagina = mensageiroDaPagina;
	}

	/**
	 * Expects a Map. The "estimulo" entry is forwarded only when "idDaPagina" equals the cached
	 * id, so nothing passes while that id is still null.
	 */
	public void update(Observable o, Object objeto) {
		Map mapa = (Map) objeto;
		
		Object id = mapa.get("idDaPagina");
		
		if (id != null && id.equals(idDaPagina)) {
			mensageiroDaPagina.estimular((String) mapa.get("estimulo"));
		}	
	}

	private MensageiroDaPagina obterMensageiroDaPagina() {
		if (mensageiroDaPagina == null) {
			mensageiroDaPagina = new MensageiroDaPagina(applet.getAppletContext(), obterIdDaPagina());
		}
		
		return mensageiroDaPagina;
	}	
	
	protected JSObject obterJSObject() {
		// Gets the JavaScript window object of the page that hosts the applet.
		return JSObject.getWindow(this.applet);
	}
	
	private GuardaDeTratadores obterGuardaDeTratadores() {
		return guardaDeTratadores;
	}
}
