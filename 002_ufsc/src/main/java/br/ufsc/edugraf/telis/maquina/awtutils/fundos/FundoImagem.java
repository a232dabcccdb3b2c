package br.ufsc.edugraf.telis.maquina.awtutils.fundos;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

/**
 * Fundo com uma imagem, alinhada na área conforme a posição: os bits 1 esquerda, 2 direita, 4 topo
 * e 8 base; sem bit num eixo, a imagem fica centrada nele.
 */
public class FundoImagem implements ImageObserver {

	private Image imagem;
	private int posicao;

	/**
	 * @param margem não usada por este fundo.
	 */
	public FundoImagem(Image imagem, int posicao, int margem) {
		this.imagem = imagem;
		this.posicao = posicao;
	}

	public Image getImagem() {
		return imagem;
	}

	public int getPosicao() {
		return posicao;
	}

	public void desenhar(Graphics g, int x, int y, int width, int height, Component d) {
		desenharImagem(g, x, y, width, height, d);
	}

	protected void desenharImagem(Graphics g, int x, int y, int width, int height, Component d) {
		if (imagem == null)
			return;
		int iw = imagem.getWidth(this);
		int ih = imagem.getHeight(this);
		int dx = (posicao & 1) != 0 ? 0 : (posicao & 2) != 0 ? width - iw : (width - iw) / 2;
		int dy = (posicao & 4) != 0 ? 0 : (posicao & 8) != 0 ? height - ih : (height - ih) / 2;
		g.drawImage(imagem, x + dx, y + dy, this);
	}

	public Dimension getTamanhoPreferido(Component d) {
		if (imagem == null)
			return new Dimension(0, 0);
		return new Dimension(imagem.getWidth(this), imagem.getHeight(this));
	}

	public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height) {
		return (infoflags & (ALLBITS | ABORT)) == 0;
	}
}
