package navegador;

import java.applet.Applet;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import junit.framework.TestCase;
import netscape.javascript.JSObject;

public class TesteNavegador extends TestCase {

	public static class Ouvinte extends Applet {
		public String ouvido;

		public void dizerHL(String alcance, String evento) {
			ouvido = alcance + evento;
		}
	}

	private File pasta;
	private Navegador navegador;
	private Applet primeiro;

	protected void setUp() throws Exception {
		pasta = Files.createTempDirectory("pagina").toFile();
		Files.writeString(new File(pasta, "lib.js").toPath(), "var dobro = 2 * base;");
		Files.writeString(new File(pasta, "p.html").toPath(),
				"<applet code='navegador.TesteNavegador$Ouvinte.class' width=50 height=40 codebase=cls>"
				+ "<param name=aplique value=\"um.Dois\"></applet>"
				+ "<applet code=navegador.TesteNavegador$Ouvinte name=b width=60 height=40></applet>"
				+ "<script>var base = 21; Botao('b'); CampoDeTexto('c');</script><script src=lib.js></script>");
		navegador = new Navegador(new File(pasta, "p.html"));
		primeiro = Collections.list(navegador.getApplets()).get(0);
	}

	protected void tearDown() {
		navegador.fechar();
	}

	public void testeAppletAlcancaAPagina() throws Exception {
		assertEquals("um.Dois", primeiro.getParameter("aplique"));
		assertEquals(new File(pasta, "p.html").toURI().toURL(), primeiro.getDocumentBase());
		assertEquals(new File(pasta, "cls").toURI().toURL() + "/", primeiro.getCodeBase().toString());
		assertSame(navegador.getApplet("b"), Collections.list(primeiro.getAppletContext().getApplets()).get(1));
		assertTrue(primeiro.isActive());
	}

	public void testeAvaliarDevolveOQueOScriptCalculou() {
		JSObject janela = JSObject.getWindow(primeiro);
		JSObject resposta = (JSObject) janela.call("avaliar", "dobro + 1");
		assertEquals("ok", resposta.getMember("erro"));
		assertEquals(43, ((Number) resposta.getMember("dado")).intValue());
		assertEquals("erro", ((JSObject) janela.call("avaliar", "naoExiste()")).getMember("erro"));
		assertNull(janela.eval("undefined"));
	}

	public void testeCliqueChegaAosApplets() {
		JSObject.getWindow(primeiro).eval("document.getElementById('b').onclick()");
		assertEquals("\"aplique\"['Botao' 'b' 'clicado']", ((Ouvinte) navegador.getApplet("b")).ouvido);
	}

	public void testeMetodoAusenteNoTipo() {
		JSObject janela = JSObject.getWindow(primeiro);
		assertEquals(Boolean.FALSE, janela.eval("typeof document.getElementById('b').limpar == 'function'"));
		assertEquals(Boolean.TRUE, janela.eval("typeof document.getElementById('b').fixarCor == 'function'"));
	}

	public void testeCorVaiEVoltaComoAPaginaGuarda() {
		JSObject janela = JSObject.getWindow(primeiro);
		janela.eval("String(document.getElementById('c').fixarCor([1,2,3]))");
		assertEquals("rgb(1, 2, 3)", janela.eval("document.getElementById('c').style.color"));
		assertEquals("1,2,3", janela.eval("String(document.getElementById('c').obterCor())"));
	}
}
