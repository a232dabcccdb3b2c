/*
 * Shows an image in a JLabel and places it from coordinates centred on (centroX, centroY) with y
 * pointing up; turning is passed to whatever Giravel the last image set, and desenhar paints the
 * label onto another surface at its pixel location.
 */
package elvivel.pichador.desenho;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Possui utilidades para fins de desenho como alterar posição e rotacionar a imagem.
 */
public class IconeImpl implements Icone {

	private final JLabel containerDaImagem;
	private final int centroX;
	private final int centroY;
	/**
	 * Set only by the fixarImagem methods, so girar needs an image first.
	 */
	private Giravel girável;
	
	public IconeImpl(
			JLabel containerDaImagem,
			int centroX,
			int centroY) {
		this.containerDaImagem = containerDaImagem;
		this.centroX = centroX;
		this.centroY = centroY;
	}

	public void tornarVisível()
	{
		containerDaImagem.setVisible(true);
	}

	public void tornarInvisível()
	{
		containerDaImagem.setVisible(false);
	}

	public void fixarPosição(int x, int y)
	{
		// With centre (200,150) and a 20x10 label, (10,30) gives (10-10+200, 150-30-5) =
		// (200,115); the size must be set first.
		containerDaImagem.setLocation(
			x - (containerDaImagem.getWidth() / 2) + centroX,
			(centroY - y) - (containerDaImagem.getHeight() / 2));
	}

	public void fixarImagemSimples(final URL endereçoDaImagem) {
		final Icon ícone = new ImageIcon(endereçoDaImagem);
		fixarÍconeDoContainer(ícone);
		girável = Giravel.NULO;
	}

	public void fixarImagemGirável(final URL endereçoDaImagem) {
		final IconeDeImagemGiravel ícone = new IconeDeImagemGiravel(endereçoDaImagem);
		fixarÍconeDoContainer(ícone);
		girável = ícone;
	}
	
	private void fixarÍconeDoContainer(Icon ícone) {
		containerDaImagem.setIcon(ícone);
		containerDaImagem.setSize(ícone.getIconWidth(), ícone.getIconHeight());
	}

	public void girar(int ângulo) {
		girável.girar(ângulo);
		containerDaImagem.repaint();
	}

	public void desenhar(Graphics2D g) {
		final Graphics2D novoGraphics = (Graphics2D)g.create();
		// Identity transform so the label paints in plain pixels, not the caller's transform; the
		// copy leaves g untouched.
		novoGraphics.setTransform(new AffineTransform());
		Point posição = containerDaImagem.getLocation();
		novoGraphics.translate(posição.getX(), posição.getY());
		containerDaImagem.paint(novoGraphics);
		novoGraphics.dispose();
	}

}
