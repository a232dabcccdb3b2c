package elvivel.pichador.desenho;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.LinkedList;

/**
 * Scanline flood fill that runs entirely in the constructor. The image must be backed by a
 * DataBufferInt, or the cast to get the pixels throws ClassCastException.
 */
public class PintorDeAreas {

	protected int corNova;
	protected int corVelha;
	protected int altura;
	protected int largura;
	protected int [] pixels;
	
	public PintorDeAreas(Graphics2D g, int larguraDoPainel, int alturaDoPainel, BufferedImage imagem, int x, int y, Color cor) {
		
		// Converts y-up centred coordinates to array indices; on a 400x300 panel, (10, 20) becomes
		// (210, 130). A point outside the image makes the corVelha read throw
		// ArrayIndexOutOfBoundsException.
		int xCorrigido = x + (larguraDoPainel / 2);
		int yCorrigido = -y + (alturaDoPainel / 2);
		
		// The translation of g persists after the constructor. It is zero when the panel and the
		// image have the same size.
		g.translate(-(larguraDoPainel / 2) + imagem.getWidth()/2, -(alturaDoPainel / 2) + imagem.getHeight()/2);
		
		//armazena a cor da area a ser pintada...
		corNova = cor.getRGB();
		//armazena as medidas da imagem
		//qualquer argumento que eu mando para getWidth() ou getHeight()
		//é devolvido o tamanho real da imagem
		largura=imagem.getWidth(null);
		altura=imagem.getHeight(null);
		//getRaster() retorna os dados de um determinado pixel ou retangulo especifico da imagem...
		//getDataBuffer() retorna um buffer contendo os dados dos pixel da imagem...
		//DataBufferInt representa uma implementação concreta de um DataBuffer
		//getData retorna os dados do buffer no mesmo tipo em que pixels esta encaixotado
		pixels = ((DataBufferInt) imagem.getRaster().getDataBuffer()).getData();
		//a posição dopixel inicial é a largura da imagem vezes o valor de y somado ao de x
		//em outras palavras endereço de um pixel no vetor
		corVelha = pixels[yCorrigido * largura + xCorrigido];
		
		// With equal colours, filled pixels would still match corVelha and be queued again without
		// end.
		if (corNova != corVelha) {
			pintarArea(xCorrigido, yCorrigido);
		}
		
	}

	private void pintarArea(int x, int y) {
		
		// Used as a FIFO queue; remove takes from the head.
		LinkedList<Point> lista = new LinkedList<Point>();
		lista.add(new Point(x,y));//adiciona um ponto
		
		while(!lista.isEmpty()){
			//o ponto deste argumendo sera removido da lista
			Point ponto = lista.remove();
			while(ponto.x>0 && pixels[(ponto.x - 1) + (ponto.y * largura)]==corVelha){
				ponto.x--;//volta até chegar no limite esquerdo...
			}
			
			//não deve ser adicionado 2 ponto na mesma linhas
			//alem disso se em cima ou em baixo houver um ponto de cor diferente devemos verificar 
			//se acima ou abaixo os pontos sao da cor que deve ser substituida
			boolean espacoCima=false;//forma de controlar se ja foi acicionado uma linha de cima
			boolean espacoBaixo=false;//forma de controlar se ja foi acicionado uma linha de baixo
			
			while(ponto.x < largura && pixels[ponto.x + (ponto.y * largura)]==corVelha){
				//de redefinir a cor de parte da linha
				pixels[ponto.x + (ponto.y * largura)] = corNova;
				
				//aqui ocorre a verificação do ponto superior
				if(ponto.y>0){
					// Only one seed is queued per contiguous stretch of old colour above. The flag
					// is reset when a different colour breaks the stretch, so the next stretch
					// gets its own seed.
					if(!espacoCima){
						if(pixels[ponto.x + ((ponto.y - 1) * largura)]==corVelha){
							espacoCima=true;
							lista.add(new Point(ponto.x , ponto.y -1));
						}
					}
					else{
						if(!(pixels[ponto.x + ((ponto.y - 1) * largura)]==corVelha)){
							espacoCima=false;
						}
					}
				}
				//verificaçao do ponto inferior...
				if(ponto.y<(altura -1)){
					if(!espacoBaixo){
						if(pixels[ponto.x + ((ponto.y + 1)* largura)]==corVelha){
							espacoBaixo=true;
							lista.add(new Point(ponto.x , ponto.y + 1));
						}
					}
					else{
						if(!(pixels[ponto.x + ((ponto.y + 1) * largura)]==corVelha)){
							espacoBaixo=false;
						}
					}
				}
				ponto.x++;//por estar dentro do while no fim de cada laço ele vai somar mais 1
			}
			
		}
		
	}
	
}
