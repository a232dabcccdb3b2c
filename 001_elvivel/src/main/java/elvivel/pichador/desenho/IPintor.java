package elvivel.pichador.desenho;

import java.awt.Color;
import java.awt.Point;

/**
 * Do que um Pichador necessita para poder desenhar sobre os campos de robô.
 */
public interface IPintor {

	/**
	 * Desenha uma linha entre os dois pontos dados.
	 * 
	 * @param x1, y1 Coordenada do ponto inicial.
	 * @param x2, y2 Coordenada do ponto final.
	 * @param cor Cor de desenho.
	 * @param Espessura Espessura da linha.
	 */
	void desenharLinha(int x1, int y1, int x2, int y2, Color cor, int espessura);

	/**
	 * Recolore o campo inteiro com a cor especificada.
	 * @param cor Cor de recoloração.
	 */
	void limpar(Color cor);

	/**
	 * Cria e devolve um novo pincel (ou ícone) sobre o buffer de desenho.
	 * 
	 * @return Ícone criado.
	 */
	Icone criarÍcone();

	/**
	 * Pinta uma área do campo com a cor especificada a partir da
	 * coordenada do ponto informada.
	 * A pintura deve ser orientada aos objetos coloridos sobre o campo.
	 * 
	 * @param x, y Coordenada a partir da qual a operação é feita.
	 * @param cor Cor para a pintura.
	 */
	void pintarÁrea(int x, int y, Color cor);

	/**
	 * Mostra um texto sobre a superfície de desenho começando a partir de x e y.
	 * 
	 * @param x, y Coordenada que determinará o canto inferior esquerdo 
	 * onde o texto será escrito.
	 * 
	 * @param texto Texto que será escrito.
	 * @param cor Cor para o texto.
	 */
	void mostrarTexto(int x, int y, String texto, Color cor, Color corDeFundo);

	/**
	 * Desenha uma elipse sobre a superfície de desenho. 
	 * 
	 * A origem é a coordenada canto "superior esquerdo".
	 * 
	 * @param x, y Origem da elipse.
	 * @param largura Medida do eixo horizontal.
	 * @param altura Medida do eixo vertical.
	 * @param cor Cor da elipse.
	 * @param Espessura Espessura da linha.
	 */
	void desenharElipse(int x, int y, int largura, int altura, Color cor, int espessura);

	/**
	 * Desenha uma elipse sobre a superfície de desenho e preenche com a cor informada.. 
	 * 
	 * A origem é a coordenada canto "superior esquerdo".
	 * 
	 * @param x, y Origem da elipse.
	 * @param largura Medida do eixo horizontal.
	 * @param altura Medida do eixo vertical.
	 * @param cor Cor de desenho.
	 */
	void pintarElipse(int x, int y, int largura, int altura, Color cor);

	/**
	 * Desenha um polígono sobre a superfície de desenho. 
	 * 
	 * Os pontos são relativos à origem da superfície.
	 * 
	 * O polígono é aberto, para fechar a figura
	 * informe o último vértice igual ao primeiro.
	 * 
	 * @param x, y Origem dos pontso.
	 * @param Pontos A serem desenhados.
	 * @param cor Cor de desenho.
	 */
	void desenharPolígono(int x, int y, Point[] pontos, Color cor, int espessura);

	/**
	 * Desenha um polígono sobre a superfície de desenho e preenche com a cor informada.. 
	 * 
	 * Os pontos são relativos à origem da superfície.
	 * 
	 * O polígono é aberto, para fechar a figura
	 * informe o último vértice igual ao primeiro.
	 * 
	 * @param x, y Origem dos pontos.
	 * @param Pontos A serem desenhados.
	 * @param cor Cor de desenho.
	 */
	void pintarPolígono(int x, int y, Point[] pontos, Color cor);

	/**
	 * Usa antialiasing (sem serrilhado) para desenhos geométricos.
	 */
	void ligarAntialiasing();

	/**
	 * Não usa antialiasing (com serrilhado) para desenhos geométricos.
	 */
	void desligarAntialiasing();

	/**
	 * @param umPonto, coordenada do ponto de onde se quer ler a cor.
	 * 
	 * @return a cor que está naquele ponto.
	 */
	Color obterCorDoPonto(Point umPonto);

	/**
	 * Desenha o ícone sobre a superfície de desenho.
	 * 
	 * @param icone
	 */
	void desenharÍcone(Icone icone);
}
