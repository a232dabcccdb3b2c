/*
 * Tests GeradorDeAranhas. obterGerador returns the same generator for the same image. Once the
 * generation thread has finished (thread becomes null), the images for 90 and 270 degrees must
 * differ pixel by pixel. An image that never loads comes back unchanged from obterAranha. pixels
 * grabs the whole image, since -1 width and height mean the full size, as default RGB ints.
 */
package br.ufsc.edugraf.telis.maquina.bidimensional.icones;

import java.awt.Image;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.util.Arrays;

import junit.framework.TestCase;

public class TesteGeradorDeAranhas extends TestCase {

	private int[] pixels(Image imagem) throws Exception {
		PixelGrabber grabber = new PixelGrabber(imagem, 0, 0, -1, -1, true);
		grabber.grabPixels();
		return (int[]) grabber.getPixels();
	}

	public void testeGiradasGuardamSeusPixeisEGeradorSeReaproveita() throws Exception {
		BufferedImage imagem = new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB);
		for (int i = 0; i < 6; i++)
			imagem.setRGB(i % 3, i / 3, 0xFF000000 | (i * 40));
		GeradorDeAranhas gerador = GeradorDeAranhas.obterGerador(imagem, 3, new Label(), true);
		assertSame(gerador, GeradorDeAranhas.obterGerador(imagem, 3, new Label(), true));
		for (int i = 0; i < 100 && gerador.thread != null; i++)
			Thread.sleep(50);
		// Cada girada é relida da sua própria cópia dos pixels, não da última gerada.
		assertFalse(Arrays.equals(pixels(gerador.obterAranha(90)), pixels(gerador.obterAranha(270))));

		// Uma imagem que não carrega não gira, e volta como está.
		Image perdida = Toolkit.getDefaultToolkit().createImage("nao-existe.png");
		assertSame(perdida, GeradorDeAranhas.obterGerador(perdida, 4, new Label(), false).obterAranha(180));
	}
}
