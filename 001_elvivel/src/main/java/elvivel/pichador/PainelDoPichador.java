package elvivel.pichador;

import elvivel.pichador.desenho.OuvinteDePinturas;
import elvivel.pichador.desenho.Pintor;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.JPanel;

/**
 * Painel que abriga o campo de robô para que o pichador possa andar sobre esse painel.
 * 
 */
public class PainelDoPichador extends JPanel {

	private static final long serialVersionUID = 1L;

	private final BufferedImage _fundo;
	private final Pintor _pintor;
	private final URL _caminhoDaPastaDeÍcones;

	public PainelDoPichador(int largura, int altura, URL caminhoDaPastaDeÍcones) {
		
		// The preferred size keeps the requested values as given; only the image below is clamped.
		setPreferredSize(new Dimension(largura, altura));
		
		// BufferedImage rejects a width or height of zero or less, so each is raised to at least
		// 1.
		largura = (largura <= 0 ? 1 : largura);
		altura = (altura <= 0 ? 1 : altura);
		_caminhoDaPastaDeÍcones = caminhoDaPastaDeÍcones;
		
		_fundo = new BufferedImage(largura, altura, BufferedImage.TYPE_INT_RGB);
		_pintor = new Pintor(criarGraphics2D(largura, altura), largura, altura, this, _fundo);
		_pintor.pintarFundoComCorPadrão();
		
		_pintor.adicionarOuvinte(new OuvinteDePinturas() {
			
			@Override
			public void aoPintar(final Rectangle areaPintada) {
				// Any change repaints the whole panel, whatever area was reported.
				PainelDoPichador.this.repaint();
			}
		});

		// With no layout manager, child components keep the location and size set on them
		// directly.
		setLayout(null);
	}

	/**
	 * Cria o Graphics2D que será usado para desenhar na imagem de fundo.
	 * 
	 * Esse Graphics2D será configurado com o sistema de coordenadas cartesianas,
	 * com a origem no centro da imagem de fundo.
	 * 
	 * @param largura
	 * @param altura
	 * @return Graphics2D configurado.
	 */
	private Graphics2D criarGraphics2D(int largura, int altura) {
		Graphics2D g = _fundo.createGraphics();
		
		// Origin at the image centre with y pointing up. For a 400x300 image, (0,0) is pixel
		// (200,150) and (10,20) is pixel (210,130).
		g.translate(largura/2, altura/2);
		g.transform(new AffineTransform(new float[]{1, 0, 0, -1}));
		
		return g;
	}

	/**
	 * Retorna um pichador que poderá manipular e andar sobre esse painel.
	 */
	public TipoPichador criarPichador() {
		return new Pichador(_pintor, _caminhoDaPastaDeÍcones);
	}

	@Override
	protected void paintComponent(Graphics gráficos) {
		// The whole buffer is copied at the panel's top-left corner.
		gráficos.drawImage(_fundo, 0, 0, this);
	}
}
