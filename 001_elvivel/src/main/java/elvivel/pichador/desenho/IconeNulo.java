package elvivel.pichador.desenho;

import java.awt.Graphics2D;
import java.net.URL;

/**
 * Necessária para evitar os NullPointerExceptions quando um
 * pichador desenha antes dele mesmo carregar sua imagem.
 */
public class IconeNulo implements Icone {

	/**
	 * Every method ignores its call. Pichador subclasses this to swap in a real icon when the
	 * first image is set.
	 */
	@Override
	public void tornarVisível() { }

	@Override
	public void tornarInvisível() { }

	@Override
	public void fixarPosição(int x, int y) { }

	@Override
	public void girar(int ângulo) { }

	@Override
	public void fixarImagemSimples(URL endereçoDaImagem) { }

	@Override
	public void fixarImagemGirável(URL endereçoDaImagem) { }

	@Override
	public void desenhar(Graphics2D g) { }

}
