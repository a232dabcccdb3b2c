package br.ufsc.edugraf.telis.maquina.ambiente;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import junit.framework.TestCase;
import navegador.Navegador;
import netscape.javascript.JSObject;
import br.ufsc.edugraf.telis.maquina.bidimensional.CursorAWT;
import br.ufsc.edugraf.telis.maquina.bidimensional.Mundo2d;

public class TesteTelisScript extends TestCase {

	private Navegador abrir(String aplique, String script) throws Exception {
		File pasta = Files.createTempDirectory("aplique").toFile();
		// The file name i.png is the uri that the first test's ícone element points to.
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", new File(pasta, "i.png"));
		Files.writeString(new File(pasta, "a.xml").toPath(), aplique);
		Files.writeString(new File(pasta, "p.html").toPath(), "<applet width=100 height=100 "
				+ "code=br.ufsc.edugraf.telis.maquina.ambiente.script.TelisScript><param name=aplique value=a.xml></applet>"
				+ "<script>" + script + "</script>");
		return new Navegador(new File(pasta, "p.html"));
	}

	public void testeApliqueDaPaginaDesenhaEModeloQuebradoERelatado() throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		// Standard output is swapped for an auto-flushing stream so that the message printed for
		// the broken model can be read from saida; the console is restored in finally.
		System.setOut(new PrintStream(saida, true));
		// Three actors are listed, but model 'quebrado' has an agenda made of an unclosed bracket,
		// so the test expects it to be reported and left out.
		Navegador navegador = abrir("<aplique nome='a' atores='quebrado, bom, so'>"
				+ "<molde nome='base'><agenda nome='lado'>40 frente</agenda><agenda/></molde>"
				+ "<modelo nome='bom' moldes='base'><agenda nome='ir'>comRastros 5 fixarEspessura 0 fixarDireção lado</agenda>"
				+ "<agenda>\"i\" fixarÍcone ir</agenda></modelo>"
				+ "<modelo nome='quebrado'><agenda>[</agenda></modelo><modelo nome='so'><agenda nome='x'>1</agenda></modelo>"
				+ "<ícone nome='i' uri='i.png'/></aplique>", "");
		try {
			ApliqueAbstrato aplique = (ApliqueAbstrato) navegador.getApplets().nextElement();
			// The applet's first component is cast to Mundo2d so the test can read a pixel colour
			// at a point.
			Mundo2d mundo = (Mundo2d) aplique.getComponent(0);
			for (int i = 0; i < 100 && mundo.pegaCorDoPonto(20, 0) != 0; i++)
				Thread.sleep(50);
			assertEquals(0, mundo.pegaCorDoPonto(20, 0));
			// Two actors, not three: 'bom' and 'so' exist, and 'quebrado' was never created.
			assertEquals(2, aplique.contextoDeExecucao.obterAtores().tamanho());
			assertTrue(saida.toString(), saida.toString().contains("Modelo não encontrado: quebrado"));
		} finally {
			navegador.fechar();
			System.setOut(console);
		}
	}

	public void testeJsSemValorDeixaOAtorSeguir() throws Exception {
		// js runs propagarEvento in the page and gives no value, yet the actor must go on to 45
		// fixarDireção, which the test observes through the direction.
		Navegador navegador = abrir("<aplique nome='a' atores='falante'><modelo nome='falante'>"
				+ "<agenda>\"propagarEvento('[oi 7]')\" js 45 fixarDireção</agenda></modelo></aplique>", "");
		try {
			ApliqueAbstrato aplique = (ApliqueAbstrato) navegador.getApplets().nextElement();
			CursorAWT falante = (CursorAWT) aplique.contextoDeExecucao.obterAtores().obterElemento(0);
			for (int i = 0; i < 100 && falante.obterDireção() != 45; i++)
				Thread.sleep(50);
			assertEquals(45.0, falante.obterDireção());
		} finally {
			navegador.fechar();
		}
	}

	public void testeCliqueNumComponenteDaPaginaChegaAoAtor() throws Exception {
		Navegador navegador = abrir("<aplique nome='a' atores='ouvinte'><modelo nome='ouvinte'>"
				+ "<agenda>[\"Botao\" \"ok\" \"clicado\"] [45 fixarDireção] seDito</agenda></modelo></aplique>", "Botao('ok');");
		try {
			ApliqueAbstrato aplique = (ApliqueAbstrato) navegador.getApplets().nextElement();
			CursorAWT ouvinte = (CursorAWT) aplique.contextoDeExecucao.obterAtores().obterElemento(0);
			// The test waits until the actor has a handler in reach "aplique", so the click is not
			// fired before anyone listens.
			for (int i = 0; i < 100 && !ouvinte.obterTratadoresDeEstimulos("aplique").hasMoreElements(); i++)
				Thread.sleep(50);
			// The click is fired by evaluating JavaScript in the page window that Navegador
			// registered for this applet.
			JSObject.getWindow(aplique).eval("document.getElementById('ok').onclick()");
			for (int i = 0; i < 100 && ouvinte.obterDireção() != 45; i++)
				Thread.sleep(50);
			assertEquals(45.0, ouvinte.obterDireção());
		} finally {
			navegador.fechar();
		}
	}
}
