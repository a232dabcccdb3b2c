/*
 * Tests Banda with a hand-written TocadorDeSom that records whether tocar ran and which URL it
 * received. Because Banda plays on a new thread, the first test waits on the recorder before
 * asserting.
 */
package elvivel.jadix.banda;

import br.ufsc.edugraf.tocadorDeSom.TocadorDeSom;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

import org.jmock.MockObjectTestCase;

public class TesteBanda extends MockObjectTestCase {

	/**
	 * Isso é um stubbed objeto, pois o mockTocadorDoSom não é esperado a chamar nenhum método público.
	 */
	private class MockTocadorDoSom implements TocadorDeSom {
		boolean chamouMetodoTocar = false;
		URL caminhoDoSomChamado = null;

		/**
		 * Synchronized on the same object as aguardar, so the values written by the playing thread
		 * are visible to the test thread once aguardar returns.
		 */
		public synchronized void tocar(URL caminho) throws UnsupportedAudioFileException, IOException, LineUnavailableException {
			chamouMetodoTocar = true;
			caminhoDoSomChamado = caminho;
		}

		public synchronized void aguardar() throws InterruptedException {
			// Waits up to 500 ms, and only if tocar has not yet been recorded.
			if (!chamouMetodoTocar)
				wait(500);
		}
	}

	public void testarQueTocarChamaOMétodoTocarDoTocadorDeSomComURLCorretaDoSomÀSerTocado()
			throws MalformedURLException, InterruptedException {

		final String caminhoDoAplique = "file:/apliques";
		final String caminhoDoSom = "sons/teste.wav";
		// Built the same way as Banda's worker, aplique path plus "/" plus sound path, giving
		// file:/apliques/sons/teste.wav.
		final URL caminhoCompletoDoSomEsperado = new URL(caminhoDoAplique + "/" + caminhoDoSom);

		MockTocadorDoSom mockTocadorDeSom = new MockTocadorDoSom();
		Banda banda = new Banda(caminhoDoAplique, mockTocadorDeSom);

		assertFalse(mockTocadorDeSom.chamouMetodoTocar);
		assertNull(mockTocadorDeSom.caminhoDoSomChamado);

		banda.tocar(caminhoDoSom);

		mockTocadorDeSom.aguardar();

		assertTrue(mockTocadorDeSom.chamouMetodoTocar);
		assertEquals(caminhoCompletoDoSomEsperado, mockTocadorDeSom.caminhoDoSomChamado);
	}

	public void testarQueTocarRetornaMesmaBandaQueTocou() {
		Banda banda = new Banda("file:/", new MockTocadorDoSom());
		// tocar returns before its thread runs, so the returned reference can be checked at once.
		assertSame(banda, banda.tocar("teste.wav"));
	}
}
