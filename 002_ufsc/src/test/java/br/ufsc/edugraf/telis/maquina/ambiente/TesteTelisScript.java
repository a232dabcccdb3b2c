package br.ufsc.edugraf.telis.maquina.ambiente;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import junit.framework.TestCase;
import navegador.Navegador;
import br.ufsc.edugraf.telis.maquina.bidimensional.Mundo2d;

public class TesteTelisScript extends TestCase {

	public void testeApliqueDaPaginaDesenhaEModeloQuebradoERelatado() throws Exception {
		File pasta = Files.createTempDirectory("aplique").toFile();
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", new File(pasta, "i.png"));
		Files.writeString(new File(pasta, "a.xml").toPath(), "<aplique nome='a' atores='quebrado, bom'>"
				+ "<molde nome='base'><agenda nome='lado'>40 frente</agenda><agenda/></molde>"
				+ "<modelo nome='bom' moldes='base'><agenda nome='ir'>comRastros 5 fixarEspessura 0 fixarDireção lado</agenda>"
				+ "<agenda>\"i\" fixarÍcone ir</agenda></modelo>"
				+ "<modelo nome='quebrado'><agenda>[</agenda></modelo><ícone nome='i' uri='i.png'/></aplique>");
		Files.writeString(new File(pasta, "p.html").toPath(), "<applet width=100 height=100 "
				+ "code=br.ufsc.edugraf.telis.maquina.ambiente.script.TelisScript><param name=aplique value=a.xml></applet>");
		PrintStream console = System.out;
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(saida, true));
		Navegador navegador = new Navegador(new File(pasta, "p.html"));
		try {
			ApliqueAbstrato aplique = (ApliqueAbstrato) navegador.getApplets().nextElement();
			Mundo2d mundo = (Mundo2d) aplique.getComponent(0);
			for (int i = 0; i < 100 && mundo.pegaCorDoPonto(20, 0) != 0; i++)
				Thread.sleep(50);
			assertEquals(0, mundo.pegaCorDoPonto(20, 0));
			assertEquals(1, aplique.contextoDeExecucao.obterAtores().tamanho());
			assertTrue(saida.toString(), saida.toString().contains("Modelo não encontrado: quebrado"));
		} finally {
			navegador.fechar();
			System.setOut(console);
		}
	}
}
