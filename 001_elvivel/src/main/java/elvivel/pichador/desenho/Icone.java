package elvivel.pichador.desenho;

import java.awt.Graphics2D;
import java.net.URL;

/**
 * Image that follows a pichador. Positions use the pichador's coordinates, centred and with y
 * pointing up.
 */
public interface Icone {

	/**
	 * Torna o pincel visível para a superfície de desenho.
	 */
	void tornarVisível();

	/**
	 * Torna o pincel invisível para a superfície de desenho.
	 */
	void tornarInvisível();

	/**
	 * Posiciona este ícone no ponto especificado.
	 * @param x Posição sobre o eixo x.
	 * @param y Posição sobre o eixo y.
	 */
	void fixarPosição(int x, int y);

	/**
	 * Gira a imagem deste pincel para o ângulo informado.
	 * 
	 * @param ângulo - Em graus.
	 */
	void girar(int ângulo);

	/**
	 * Fixar uma imagem que não será rotacionada mesmo que esse pincel seja rotacionado.
	 *
	 * @param endereçoDaImagem - Arquivo contendo a imagem.
	 */
	void fixarImagemSimples(URL endereçoDaImagem);

	/**
	 * Fixar uma imagem que será rotacionada quando esse pincel seja rotacionado.
	 *
	 * @param endereçoDaImagem - Arquivo contendo a imagem.
	 */
	void fixarImagemGirável(URL endereçoDaImagem);

	/**
	 * Paints the current image into g at the icon's panel location.
	 */
	void desenhar(Graphics2D g);

}
