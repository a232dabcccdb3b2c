package elvivel.pichador;

import elvivel.pichador.desenho.Cor;

import java.awt.Point;
import java.util.List;

/**
 * Interface dos pichadores.
 * 
 */
public interface TipoPichador {

	/**
	 * Faz o pichador andar a frente em relação à sua direção atual.
	 * Desenha o rastro se o modo de rastros estiver ligado.
	 * Não modifica a direção atual do ícone.
	 * <p>
	 * O pichador manterá sua direção atual
	 * 
	 * @param quanto
	 * <br/>Tipo de parâmetro: inteiro
	 * <br/>Quanto o pichador andará pra frente.
	 * @return A instância deste pichador.
	 */
	TipoPichador frente(int quanto);

	/**
	 * Desloca o pichador para a nova posição.
	 * Desenha o rastro se o modo de rastros estiver ligado.
	 * Não modifica a direção atual do ícone.
	 * <p>
	 * O pichador manterá sua direção atual
	 * 
	 * @param x novo valor da coordenada x.
	 * 
	 * <p>
	 * Tipo de parâmetro: inteiro
	 * 
	 * @param y novo valor da coordenada y.
	 * 
	 * <p>
	 * Tipo de parâmetro: inteiro
	 * @return A instância deste pichador.
	 */
	TipoPichador andarPara(int x, int y);

	/**
	 * Rotaciona a direção do pichador em x graus.
	 * Não desenha rastro nenhum.
	 * O ícone apenas se rotaciona sobre o ponto.
	 * <p>
	 * O ângulo de rotação se refere à direção anterior.
	 * <p>
	 * Ângulos positivos implicam em rotação no sentido horário.
	 * <p>
	 * Ângulos negativos implicam em rotação no sentido anti-horário.
	 * 
	 * @param ângulo
	 * <br/>Tipo de parâmetro: inteiro
	 * @return A instância deste pichador.
	 */
	TipoPichador direita(int ângulo);

	/**
	 * Retorna um ponto que representa a coordenada atual do pichador sobre o painel.
	 * 
	 * @return Um ponto que representa a coordenada atual do pichador sobre o painel.
	 */
	Point obterPosição();

	/**
	 * Retorna a direção do pichador, em graus.
	 * 
	 * @return A direção do pichador, em graus.
	 */
	int obterDireção();

	/**
	 * Fixa o ângulo (direção) do pichador, girando o seu ícone.
	 * Isso faz com que a direção do pichador saiba exatamente em qual
	 * ângulo ele está apontando.
	 * 
	 * @param direção direção para onde o pichador apontará, em graus.
	 * <p>
	 * Valor padrão: 90
	 * </p>
	 * 
	 * @return A instância deste pichador.
	 */
	TipoPichador fixarDireção(int direção);

	/**
	 * Liga o modo de desenhar as linhas. Todos os movimentos produzidos após
	 * a ligação deste modo serão desenhados com as especificações da
	 * cor da "Caneta".
	 * <p>
	 * Por padrão o modo de desenhar as linhas vem ligado.
	 * 
	 * @return A instância deste pichador.
	 */
	TipoPichador comRastros();

	/**
	 * Desliga o modo de desenhar as linhas. Todos os movimentos produzidos após
	 * o desligamento deste modo não serão desenhados.
	 * <p>
	 * Por padrão o modo de desenhar as linhas vem ligado e não desligado.
	 * 
	 * @return A instância deste pichador.
	 */
	TipoPichador semRastros();

	/**
	 * Informa se o modo de desenhar está ligado. Todos os movimentos produzidos
	 * depois quando ele estiver ligado serão desenhados.
	 * 
	 * @return Retorna "true" se o modo desenhar estiver ligado e "false" se não.
	 */
	boolean estáComRastros();

	/**
	 * Torna o "robô" visível. Se ele já estiver visível, não terá nenhum efeito.
	 * 
	 * @return A instância deste pichador.
	 */
	TipoPichador tornarVisível();

	/**
	 * Torna o "robô" invisível. Todos os desenhos que vocÊ fizer depois de
	 * torná-lo invisível, ele não será visualizado.
	 * 
	 * @return A instância deste pichador.
	 */
	TipoPichador tornarInvisível();

	/**
	 * Fixa o ícone 'símples', sem rotação, como sendo a imagem desse pichador.
	 * <p>
	 * @param nome
	 *            <p>
	 *            Tipo de parâmetro: texto
	 *            <p>
	 *            Endereço da imagem relativo à pasta de ÍCONES.
	 *            <p>
	 *            Se ela não estiver presente na pasta de imagens não será dado erro e o
	 *            ICONE não aparecerá na tela.
	 * @return A instância deste pichador.
	 */
	TipoPichador fixarÍcone(String nome);

	/**
	 * Fixa o ícone 'girável' como sendo a imagem desse pichador.
	 * <p>
	 * @param nome
	 *            <p>
	 *            Tipo de parâmetro: texto
	 *            <p>
	 *            Endereço da imagem relativo à pasta de ICONES.
	 *            <p>
	 *            Se ela não estiver presente na pasta de imagens não será dado erro e o
	 *            ICONE não aparecerá na tela.
	 * @return A instância deste pichador.
	 */
	TipoPichador fixarÍconeGirável(String nome);

	/**
	 * Interrompe o curso do programa por um determinado tempo.
	 * 
	 * @param segundos tempo em segundos
	 * <p>
	 * Tipo de parâmetro: real.
	 * </p>
	 * 
	 * @return A instância deste pichador.
	 */
	TipoPichador descansar(double segundos);

	/**
	 * Limpa o painel, recolorindo todo o campo com a cor atual de preenchimento.
	 * 
	 * @return A instância deste pichador.
	 */
	TipoPichador limparFundo();

	/**
	 * Pinta uma área com a cor atual de preenchimento a partir da posição atual do pichador.
	 * 
	 * @return A instância deste pichador.
	 */
	TipoPichador pintarÁrea();

	/**
	 * Fixa uma cor de preenchimento do pichador.
	 * 
	 * @return A instância deste pichador.
	 */
	TipoPichador fixarCorDePreenchimento(Cor cor);

	/**
	 * Retorna a cor de preenchimento.
	 * 
	 * @return A cor de preenchimento.
	 */
	Cor obterCorDePreenchimento();

	/**
	 * Fixa uma cor para os rastros do pichador.
	 * 
	 * @return A instância deste pichador.
	 */
	TipoPichador fixarCorDosRastros(Cor cor);

	/**
	 * Retorna a cor dos rastros.
	 * 
	 * @return A cor dos rastros.
	 */
	Cor obterCorDosRastros();

	/**
	 * Fixa uma espessura para a caneta.
	 * 
	 * @return A instância deste pichador.
	 */
	TipoPichador fixarEspessura(int pixels);

	/**
	 * Retorna a espessura da caneta.
	 * 
	 * @return A espessura da caneta.
	 */
	int obterEspessura();

	/**
	 * Mostra um mensagem sobre o painel.
	 * A mensagem é desenhada usando a cor atual da caneta.
	 * 
	 * @return A instância deste pichador.
	 */
	TipoPichador mostrar(String mensagem);

	/**
	 * Mostra uma mensagem em uma etiqueta sobre o painel.
	 * A mensagem é desenhada usando a cor atual da caneta.
	 * A etiqueta é desenhada usando a cor atual de preenchimento.
	 * 
	 * @return A instância deste pichador.
	 */
	TipoPichador mostrarEtiqueta(String mensagem);

	/**
	 * Desenha uma elipse sobre o painel.
	 * O desenho tem como origem o ponto central da sua imagem e cresce
	 * para baixo e a direita.
	 * 
	 * @return A instância deste pichador.
	 */
	TipoPichador desenharElipse(int largura, int altura);

	/**
	 * Desenha uma elipse sobre o painel preenchida com a
	 * cor atual de preenchimento do pichador.
	 * O desenho tem como origem o ponto central da sua imagem e cresce
	 * para baixo e a direita.
	 * 
	 * @return A instância deste pichador.
	 */
	TipoPichador desenharElipseCheia(int largura, int altura);

	/**
	 * Desenha o polígono com vértices informados.
	 * O polígono é aberto, para fechar a figura
	 * informe o último vértice igual ao primeiro.
	 * 
	 * Sua origem é o centro da imagem do pichador.
	 * 
	 * @return A instância deste pichador.
	 */
	TipoPichador desenharPolígono(Point... vértices);

	/**
	 * Desenha o polígono com vértices informados preenchendo com a
	 * cor atual de preenchimento do pichador.
	 * O polígono é aberto, para fechar a figura
	 * informe o último vértice igual ao primeiro.
	 * 
	 * Sua origem é o centro da imagem do pichador.
	 * 
	 * @return A instância deste pichador.
	 */
	TipoPichador desenharPolígonoCheio(Point... vértices);

	/**
	 * Desenha o polígono com vértices informados.
	 * O polígono é aberto, para fechar a figura
	 * informe o último vértice igual ao primeiro.
	 * 
	 * Sua origem é o centro da imagem do pichador.
	 * 
	 * @return A instância deste pichador.
	 */
	TipoPichador desenharPolígono(List<? extends Point> vértices);

	/**
	 * Desenha o polígono com vértices informados preenchendo com a
	 * cor atual de preenchimento do pichador.
	 * O polígono é aberto, para fechar a figura
	 * informe o último vértice igual ao primeiro.
	 * 
	 * Sua origem é o centro da imagem do pichador.
	 * 
	 * @return A instância deste pichador.
	 */
	TipoPichador desenharPolígonoCheio(List<? extends Point> vértices);

	/**
	 * Liga o uso do serrilhado para as primitivas de desenho.
	 * 
	 * @return A instância deste pichador.
	 */
	TipoPichador comSerrilhado();

	/**
	 * Desliga o uso do serrilhado para as primitivas de desenho.
	 * 
	 * @return A instância deste pichador.
	 */
	TipoPichador semSerrilhado();

	/**
	 * Devolve a cor do ponto em baixo do centro da imagem.
	 * 
	 * @return A cor do ponto na posição atual do pichador.
	 */
	Cor obterCorDoPonto();

	/**
	 * Fixa a posição do pichador sem alterar o seu ângulo.
	 * Desenha o rastro se o modo de rastros estiver ligado.
	 * 
	 * @param p A nova posição do pichador.
	 */
	void moverPara(Point p);

	/**
	 * Desenha uma imagem do pichador sobre o painel com centro no ponto em que está
	 * o pichador em baixo da imagem.
	 * 
	 * @return A instância deste pichador.
	 */
	TipoPichador carimbar();

}
