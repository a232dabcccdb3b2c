package br.ufsc.edugraf.telis.maquina.ambiente.script;

import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;
import br.ufsc.edugraf.telis.maquina.Modelo;
import br.ufsc.edugraf.telis.maquina.ambiente.ApliqueAbstrato;
import br.ufsc.edugraf.telis.maquina.ambiente.ContextoDeEdicaoComCarregador;
import br.ufsc.edugraf.telis.maquina.bidimensional.CursorAWT;
import br.ufsc.edugraf.telis.maquina.estimulos.CentralDeEstimulos;
import br.ufsc.edugraf.telis.maquina.estimulos.Estimulo;
import br.ufsc.edugraf.telis.maquina.executor.ExecutorMultitarefa;
import br.ufsc.edugraf.telis.maquina.linguagem.ContextoDeExecucaoTelis;
import br.ufsc.edugraf.telis.maquina.palavras.Giria;
import br.ufsc.edugraf.telis.maquina.palavras.Lista;

import java.awt.Dimension;
import java.awt.Event;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/** Esta classe representa uma máquina de Telis.
 */

public class TelisScript extends ApliqueAbstrato implements Observer {

	/* nome do parâmetro que indica o programa do aplique */
	public String PARAM_aplique = "aplique";
	
	protected String PARAM_idDaPagina = "idDaPagina";
	
	static int incserial=0;
	/**
	 * Numbers instances in creation order; the number prefixes console messages.
	 */
	public int serial=incserial++;
	
	public CursorAWT atorJS = null;
	
	public void init() {
		System.out.println(serial +": init...");
		super.init();
	}

	/**
	 * Gives notification that the applet is to be started. Obtains the
	 * page id through JavaScript before starting.
	 * 
	 * @see stop
	 */
	public void start() {
		System.out.println(serial +": start...");
		System.out.println(serial +": size = " + this.getSize());
		try {
			// The page id must be set before super.start(). If the JavaScript call fails the id
			// stays null, and update then accepts no page stimuli.
			idDaPagina = obterIdDaPagina();
		}
		catch (Exception e) {
		}
		super.start();
	}

	private String obterIdDaPagina(){
		return AdaptadorJavaScript.obterInstancia(this).executar("idDaPagina");
	}
	
	public void stop() {
		System.out.println(serial +": stop...");
		super.stop();
	}
	
	public boolean action(Event evt, Object arg) {
		// Any other argument returns false, leaving the event unhandled here.
		if(!"telis.example".equals(arg)) {
			return false;
		}
		try {
			if(getAppletContext() == null) {
				return false;
			}
			getAppletContext().showDocument(new URL("http://telis.example"), "_top");
			return true;
		}
		catch(Exception e) {
			System.out.println(e);
			return false;
		}
	}
	
	public String[][] getParameterInfo() {
		String[][] retorno = { {PARAM_aplique, "String", "Programa que sera executado"} };
		return retorno;
	}
	
	/**
	 * Faz o ator "atorJS" dizer uma mensagem com o alcance informado.
	 * @param alcance
	 * @param evento
	 */
	public  void dizerHL(String alcance, String evento){
		// With alcance "x" and evento "y" this builds "x fixarAlcance y dizer".
		String mensagem = alcance +" "+
			"fixarAlcance "+ evento +" "+
			"dizer";

		try{
			// Criando um modelo
			Modelo m = new Modelo("atorJS");
			m.adicionarAgenda(new Giria(mensagem, "iniciar"));
			
			// The first call includes the model and creates the actor, whose "iniciar" agenda says
			// the message. Later calls run the new giria as an extra task on the same actor
			// without including the model again.
			if (atorJS == null){
				// Adicionando o modelo ao contexto de edição
				contextoDeEdicao.incluirModelo(m);
				// Criando um ator do modelo no contexto de execução, se ele nao existe
				atorJS = this.contextoDeExecucao.criarCursor(0, 0, "atorJS");
			} else {
				ExecutorMultitarefa executor = ((ExecutorMultitarefa)atorJS.obterExecutor());
				// Associando a mensagem com o ator. Note que foi gerado uma segunda agenda que começa a executar
				// imediatamente.
				executor.executarPalavraMT(m.adaptarParaGiria(contextoDeEdicao));
			}
		}catch(ExcecaoEmTelis excTelis){
			System.out.println(excTelis.getMessage());
		}
	}
	
	/**
	 * Returns null when the parameter is missing or the stream cannot be opened. The path is
	 * relative to the document base and read as UTF-8.
	 */
	protected BufferedReader obterCodigoDoAplique() throws MalformedURLException {
		String aplique = getParameter(PARAM_aplique);
		BufferedReader arquivo = null;
		if(aplique == null) {
			return null;
		}

		URL arquivoAplique = new URL(getDocumentBase(), aplique);

		try {
			arquivo =  new BufferedReader(new InputStreamReader(arquivoAplique.openStream(), "UTF-8"));
		}
		catch(Exception e) {
			System.out.println(e);
		}

		return arquivo;
	}

	protected CentralDeEstimulos criarCentralDeEstimulos() {
		return new CentralDeEstimulosScript(this);
	}

	protected ContextoDeExecucaoTelis criarContextoDeExecucao(Dimension d) {
		return new ContextoDeExecucaoScript(d.width, d.height, this, contextoDeEdicao);
	}

	public void estimular(Estimulo evento) {
		// Null stimuli, or any before the central exists, are ignored.
		if (evento != null){
			if (centralDeEstimulos != null)
				centralDeEstimulos.estimular(null, evento);
		}
	}

	protected ContextoDeEdicaoComCarregador criarContextoDeEdicao() {
		return new ContextoDeEdicaoScript(this);
	}
	
	/**
	 * A ponte para estimular
	 */
	
	private void notificarChegadaDeEvento(String nomeDoEvento){
		Estimulo evento = null;
		try {
			Giria giria = new Giria(nomeDoEvento);
			contextoDeEdicao.compilarGiria(giria);
			// The stimulus list is the element at index 1 of the compiled giria, tagged with the
			// origin "pagina".
			Lista eventoBruto = (Lista)giria.obterElemento(1);
			evento = new Estimulo(eventoBruto, "pagina");
			centralDeEstimulos.estimular(null, evento);
		} catch(ExcecaoEmTelis excecao) {
			assert false : "Exceção na hora de distribuir evento: "+nomeDoEvento;
			excecao.printStackTrace();
		}
	}
	
	public void dizerAlcancePagina(String estímulo){
		// The keys "idDaPagina" and "estimulo" must match those read in update.
		Map parametros = new HashMap();
		parametros.put("idDaPagina", idDaPagina);
		parametros.put("estimulo", estímulo);

		Enumeration applets = this.getAppletContext().getApplets();
		while (applets.hasMoreElements()){
			Object outroApplet = applets.nextElement();
			// Every Observer applet on the page is notified, this one included; each keeps only
			// messages with its own page id.
			if (outroApplet instanceof Observer) {
				((Observer)outroApplet).update(null, parametros);
			}
		}
	}
	
	private String idDaPagina;
	
	public void update(Observable o, Object arg) {
		// The argument must be a Map; the Observable is not used.
		Map parametros = (Map)arg;
		Object idDaPagina = parametros.get("idDaPagina");
		if(idDaPagina != null && idDaPagina.equals(this.idDaPagina)) {
			notificarChegadaDeEvento((String)parametros.get("estimulo"));
		}
	}
}
