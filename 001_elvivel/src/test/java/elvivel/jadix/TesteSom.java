package elvivel.jadix;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.JApplet;

import junit.framework.TestCase;

/**
 * A banda do aplique toca de verdade, no substituto da placa de som de stubs/.
 */
public class TesteSom extends TestCase {

	private int linhasAbertas(int esperadas) throws Exception {
		int abertas = -1;
		for (int i = 0; i < 100 && abertas != esperadas; i++) {
			Thread.sleep(50);
			abertas = AudioSystem.getMixer(null).getSourceLines().length;
		}
		return abertas;
	}

	public void testeBandaTocaOSomDoCaminhoDoAplique() throws Exception {
		final File base = Files.createTempDirectory("aplique").toFile();
		// O código base, a pasta com o nome do pacote do aplique e o caminho relativo.
		File arquivo = new File(base, "elvivel.jadix/sons/bip.wav");
		arquivo.getParentFile().mkdirs();
		byte[] amostras = new byte[4000];
		for (int i = 0; i < amostras.length; i++)
			amostras[i] = (byte) (60 * Math.sin(i / 4.0));
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(amostras),
				new AudioFormat(8000, 8, 1, true, false), amostras.length), AudioFileFormat.Type.WAVE, arquivo);
		Aplique aplique = new Aplique();
		aplique.fixarApplet(new JApplet() {
			public URL getCodeBase() {
				try {
					return base.toURI().toURL();
				} catch (Exception e) {
					return null;
				}
			}
		});
		aplique.obterBanda().tocar("sons/bip.wav");
		assertEquals(1, linhasAbertas(1));
		assertEquals(0, linhasAbertas(0));
	}
}
