package elvivel.pichador.desenho;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Reports a square whose side is the image's diagonal so the image fits at any angle; a 30x40
 * image reports 50x50.
 */
public class IconeDeImagemGiravel extends ImageIcon implements Giravel {

	private static final long serialVersionUID = 7529545261732545841L;
	private double angulo;
	

	public IconeDeImagemGiravel(URL enderecoDaImagem) {
		super(enderecoDaImagem);
	}

	@Override
	public synchronized void paintIcon(Component c, Graphics g, int x, int y) {
		// Works on a copy so the translate and rotate do not carry over to the caller's Graphics.
		Graphics2D novoGraphics = (Graphics2D) g.create();
		int larguraDoIcone = super.getIconWidth() ;
		int alturaDoIcone = super.getIconHeight();
		// Width and height are both the diagonal, so their order here does not matter.
		novoGraphics.translate(getIconHeight()/2, getIconWidth()/2);   // está movendo todo o sistema de coordenadas para o meio do Icone
		novoGraphics.rotate(angulo);
		novoGraphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR ); // interpolação bilinear suaviza a imagem rotacionada
		// Uses the real image size from super to centre the image on the rotation point.
		super.paintIcon(c, novoGraphics, -larguraDoIcone/2, -alturaDoIcone/2); // "valor negativo" aqui e pq no origem do icone que está contida a imagem que será rotacionada
		novoGraphics.dispose(); // libera os recursos da cópia de Graphics usada para o translate (centro de rotação no centro do Icone) e o rotate
	}

	@Override
	public int getIconHeight() {
		return obterTamanhoDaDiagonal();
	}

	@Override
	public int getIconWidth() {
		return obterTamanhoDaDiagonal();
	}
	
	private int obterTamanhoDaDiagonal(){
		return (int)Math.floor(Math.hypot(super.getIconHeight(), super.getIconWidth())); // hypot retona a hipotenusa de um triangulo retangulo cujo cateto é o getIconHeight e o outro getIconWidth, captura o tamanho da diagonal
	}

	public void girar(int angulo) {
		// Takes degrees; the stored value stays in effect for every later paint.
		this.angulo = Math.toRadians(angulo); // rotate recebe o angulo em radianos

	}

	

}
