/*
 * Stand-in for a web browser with the Java plug-in: opens an HTML page file, runs its scripts in
 * Rhino after the page's script library (dix.js), shows its applets in one window and gives them
 * the AppletStub and AppletContext a browser gives. Applet classes come from the classpath.
 */
package navegador;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import netscape.javascript.JSObject;

/**
 * Hospeda uma página: seus applets e seu JavaScript.
 */
public class Navegador implements AppletContext {

	private static final Pattern APPLET = Pattern.compile("<applet\\b([^>]*)>(.*?)</applet>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	private static final Pattern PARAMETRO = Pattern.compile("<param\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
	private static final Pattern SCRIPT = Pattern.compile("<script\\b([^>]*)>(.*?)</script>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	private static final Pattern ATRIBUTO = Pattern.compile("([\\w-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");

	private final URL enderecoDaPagina;
	private final List<Applet> applets = new ArrayList<Applet>();
	private final Map<String, Applet> appletsPorNome = new HashMap<String, Applet>();
	private final JFrame janela;
	private final JSObject janelaDaPagina;
	private final JLabel barraDeStatus = new JLabel(" ");
	private volatile boolean ativo;

	/**
	 * Uso: navegador.Navegador pagina.html. Aberta a página, cada linha da entrada padrão é avaliada
	 * na janela da página, como num console, e seu valor ou erro é escrito, até a entrada acabar.
	 */
	public static void main(String[] argumentos) throws Exception {
		Navegador navegador = new Navegador(new File(argumentos[0]));
		navegador.janela.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		BufferedReader entrada = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String linha = entrada.readLine(); linha != null; linha = entrada.readLine()) {
			System.out.println(((JSObject) navegador.janelaDaPagina.call("avaliar", linha)).getMember("dado"));
		}
	}

	/**
	 * Abre a página: roda seus scripts, mostra seus applets e os inicia.
	 */
	public Navegador(File pagina) throws Exception {
		enderecoDaPagina = pagina.toURI().toURL();
		String html = ler(enderecoDaPagina);
		janelaDaPagina = ObjetoDaPagina.criarJanela();
		janelaDaPagina.eval(ler(Navegador.class.getResource("dix.js")));
		JSObject documento = (JSObject) janelaDaPagina.getMember("document");
		documento.setMember("URL", enderecoDaPagina.toString());
		JSObject appletsDaPagina = (JSObject) documento.getMember("applets");
		JPanel painel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		Matcher applet = APPLET.matcher(html);
		while (applet.find()) {
			Map<String, String> atributos = atributos(applet.group(1));
			Applet novo = (Applet) Class.forName(atributos.get("code").replaceFirst("\\.class$", "")).getDeclaredConstructor().newInstance();
			novo.setStub(new Lugar(atributos, applet.group(2)));
			novo.setPreferredSize(new Dimension(Integer.parseInt(atributos.get("width")), Integer.parseInt(atributos.get("height"))));
			appletsDaPagina.setSlot(applets.size(), novo);
			if (atributos.containsKey("name")) {
				appletsPorNome.put(atributos.get("name"), novo);
				appletsDaPagina.setMember(atributos.get("name"), novo);
			}
			applets.add(novo);
			painel.add(novo);
			JSObject.registrarJanela(novo, janelaDaPagina);
		}
		Matcher script = SCRIPT.matcher(html);
		while (script.find()) {
			String fonte = atributos(script.group(1)).get("src");
			janelaDaPagina.eval(fonte == null ? script.group(2) : ler(new URL(enderecoDaPagina, fonte)));
		}
		janela = new JFrame(pagina.getName());
		janela.add(painel);
		janela.add(barraDeStatus, BorderLayout.SOUTH);
		janela.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				fechar();
			}
		});
		janela.pack();
		janela.setVisible(true);
		for (Applet cada : applets) {
			cada.init();
		}
		ativo = true;
		for (Applet cada : applets) {
			cada.start();
			cada.validate();
		}
	}

	/**
	 * Fecha a página: para e destrói seus applets e some com a janela.
	 */
	public void fechar() {
		ativo = false;
		for (Applet cada : applets) {
			cada.stop();
		}
		for (Applet cada : applets) {
			cada.destroy();
		}
		janela.dispose();
	}

	private static String ler(URL endereco) throws Exception {
		try (InputStream entrada = endereco.openStream()) {
			return new String(entrada.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static Map<String, String> atributos(String texto) {
		Map<String, String> atributos = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
		Matcher atributo = ATRIBUTO.matcher(texto);
		while (atributo.find()) {
			String valor = atributo.group(2) != null ? atributo.group(2) : atributo.group(3) != null ? atributo.group(3) : atributo.group(4);
			atributos.put(atributo.group(1), valor);
		}
		return atributos;
	}

	public AudioClip getAudioClip(URL endereco) {
		return Applet.newAudioClip(endereco);
	}

	public Image getImage(URL endereco) {
		return Toolkit.getDefaultToolkit().getImage(endereco);
	}

	public Applet getApplet(String nome) {
		return appletsPorNome.get(nome);
	}

	public Enumeration<Applet> getApplets() {
		return Collections.enumeration(applets);
	}

	public void showDocument(URL endereco) {
		showDocument(endereco, "_self");
	}

	public void showDocument(URL endereco, String alvo) {
		// Unlike a browser, which loads the URL into the target window or frame, this stub only
		// prints the URL and the target to standard output.
		System.out.println("showDocument " + endereco + " " + alvo);
	}

	public void showStatus(String status) {
		barraDeStatus.setText(status);
	}

	public void setStream(String chave, InputStream fluxo) {
		// A browser's AppletContext keeps streams by key for the applets of a page, but this stub
		// throws UnsupportedOperationException from setStream, getStream and getStreamKeys.
		throw new UnsupportedOperationException("setStream");
	}

	public InputStream getStream(String chave) {
		throw new UnsupportedOperationException("getStream");
	}

	public Iterator<String> getStreamKeys() {
		throw new UnsupportedOperationException("getStreamKeys");
	}

	/**
	 * O lugar de um applet na página: seus parâmetros e endereços.
	 */
	private class Lugar implements AppletStub {

		private final Map<String, String> parametros = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
		private final URL baseDoCodigo;

		Lugar(Map<String, String> atributos, String corpo) throws Exception {
			Matcher parametro = PARAMETRO.matcher(corpo);
			while (parametro.find()) {
				Map<String, String> nomeEValor = atributos(parametro.group(1));
				parametros.put(nomeEValor.get("name"), nomeEValor.get("value"));
			}
			String base = atributos.containsKey("codebase") ? atributos.get("codebase").replaceFirst("/?$", "/") : ".";
			baseDoCodigo = new URL(enderecoDaPagina, base);
		}

		public boolean isActive() {
			return ativo;
		}

		public URL getDocumentBase() {
			return enderecoDaPagina;
		}

		public URL getCodeBase() {
			return baseDoCodigo;
		}

		public String getParameter(String nome) {
			return parametros.get(nome);
		}

		public AppletContext getAppletContext() {
			return Navegador.this;
		}

		public void appletResize(int largura, int altura) {
		}
	}
}
